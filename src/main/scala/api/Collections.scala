package api

import models.UUID

class Collections extends ApiController {
  def list(title: Option[String], date: Option[String], limit: Int, exact: Boolean) = TODO
  def createCollection = TODO
  def createCollectionWithParent = TODO
  def listPossibleParents(currentCollectionId: String, title: Option[String], date: Option[String], limit: Int, exact: Boolean) = TODO
  def addDatasetToCollectionOptions(ds_id: UUID, title: Option[String], date: Option[String], limit: Int, exact: Boolean) = TODO
  def listCanEdit(title: Option[String], date: Option[String], limit: Int, exact: Boolean) = TODO
  def getAllCollections(limit: Int, showAll: Boolean) = TODO
  def getTopLevelCollections = TODO
  def getRootCollections = TODO
  def listCollectionsInTrash(limit: Int) = TODO
  def emptyTrash = TODO
  def clearOldCollectionsTrash(days: Int) = TODO
  def restoreCollection(collectionId: UUID) = TODO
  def getCollection(coll_id: UUID) = TODO
  def removeCollection(coll_id: UUID) = TODO
  def updateCollectionName(coll_id: UUID) = TODO
  def updateCollectionDescription(coll_id: UUID) = TODO
  def attachDataset(coll_id: UUID, ds_id: UUID) = TODO
  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = TODO
  def attachSubCollection(coll_id: UUID, sub_coll_id: UUID) = TODO
  def removeSubCollection(coll_id: UUID, sub_coll_id: UUID, ignoreNotFound: String) = TODO
  def getChildCollectionIds(coll_id: UUID) = TODO
  def getChildCollections(coll_id: UUID) = TODO
  def getParentCollectionIds(coll_id: UUID) = TODO
  def getParentCollections(coll_id: UUID) = TODO
  def setRootSpace(coll_id: UUID, spaceId: UUID) = TODO
  def unsetRootSpace(coll_id: UUID, spaceId: UUID) = TODO
  def removeFromSpaceAllowed(coll_id: UUID, space_id: UUID) = TODO
  def follow(id: UUID) = TODO
  def unfollow(id: UUID) = TODO
  def download(id: UUID, compression: Int) = TODO
  def attachPreview(c_id: UUID, p_id: UUID) = TODO
  def reindex(coll_id: UUID, recursive: Boolean) = TODO
}
