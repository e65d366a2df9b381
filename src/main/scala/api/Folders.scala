package api

import models.UUID

class Folders extends ApiController {
  def createFolder(parentDatasetId: UUID) = TODO
  def getAllFoldersByDatasetId(datasetId: UUID) = TODO
  def updateFolderName(parentDatasetId: UUID, folderId: UUID) = TODO
  def deleteFolder(parentDatasetId: UUID, folderId: UUID) = TODO
  def moveFileBetweenFolders(datasetId: UUID, toFolder: UUID, fileId: UUID) = TODO
  def moveFileToDataset(datasetId: UUID, fromFolder: UUID, fileId: UUID) = TODO
}
