/*
 * Manages folders inside a dataset. Each folder records its dataset, its parent id with a
 * parentType of "dataset" or "folder", and lists of child folder ids and file ids; the parent
 * keeps each child's id in its own folders list. Every per-folder action goes through folderOf,
 * which gives 404 unless the folder belongs to the given dataset.
 */
package api

import models._
import play.api.libs.json.Json
import play.api.mvc._
import services.Store

class Folders extends ApiController {
  private def folderOf(datasetId: UUID, folderId: UUID)(f: (Dataset, Folder) => Result) = found(Dataset, datasetId) { ds =>
    Store.get(Folder, folderId).filter(_.parentDatasetId == datasetId).map(f(ds, _)).getOrElse(missing(s"folder of dataset $datasetId", folderId))
  }
  private def folders(datasetId: UUID) = Store.all(Folder).filter(_.parentDatasetId == datasetId)
  /**
   * Returns the folder and all its descendants, depth-first. deleteFolder removes them all, while
   * their file ids stay in the dataset.
   */
  private def tree(f: Folder): List[Folder] = f :: f.folders.flatMap(Store.get(Folder, _)).flatMap(tree)

  def createFolder(parentDatasetId: UUID) = Authed { implicit request =>
    found(Dataset, parentDatasetId)(ds => field[String]("name")(name => field[UUID]("parentId")(parentId => field[String]("parentType") { parentType =>
      // make is a def, so nothing is stored until the parent checks pass. An unknown parentType or
      // a bad folder parent saves no folder.
      def make = Store.save(Folder, Folder(UUID.generate(), name, ds.id, parentId, parentType, Nil, Nil)).id
      parentType match {
        case "dataset" => val id = make; Store.save(Dataset, ds.copy(folders = ds.folders :+ id)); created(id)
        case "folder" => folderOf(ds.id, parentId) { (_, parent) => val id = make; Store.save(Folder, parent.copy(folders = parent.folders :+ id)); created(id) }
        case _ => bad("parentType must be dataset or folder")
      }
    })))
  }
  def getAllFoldersByDatasetId(datasetId: UUID) = Action { found(Dataset, datasetId)(_ => Ok(Json.toJson(folders(datasetId)))) }
  def updateFolderName(parentDatasetId: UUID, folderId: UUID) = Authed { implicit request =>
    folderOf(parentDatasetId, folderId)((_, _) => field[String]("name")(name => update(Folder, folderId)(_.copy(name = name))))
  }
  def deleteFolder(parentDatasetId: UUID, folderId: UUID) = Authed {
    folderOf(parentDatasetId, folderId) { (_, folder) =>
      tree(folder).foreach(f => Store.remove(Folder, f.id))
      if (folder.parentType == "folder") update(Folder, folder.parentId)(p => p.copy(folders = p.folders.filterNot(_ == folderId)))
      else update(Dataset, parentDatasetId)(d => d.copy(folders = d.folders.filterNot(_ == folderId)))
    }
  }
  def moveFileBetweenFolders(datasetId: UUID, toFolder: UUID, fileId: UUID) = Authed {
    folderOf(datasetId, toFolder) { (ds, _) =>
      if (!ds.files.contains(fileId)) missing(s"file of dataset $datasetId", fileId) else {
        // The file is first taken out of every folder of the dataset, so afterwards it sits only
        // in the target folder.
        folders(datasetId).filter(_.files.contains(fileId)).foreach(f => Store.save(Folder, f.copy(files = f.files.filterNot(_ == fileId))))
        update(Folder, toFolder)(f => f.copy(files = f.files :+ fileId))
      }
    }
  }
  def moveFileToDataset(datasetId: UUID, fromFolder: UUID, fileId: UUID) = Authed {
    folderOf(datasetId, fromFolder) { (_, folder) =>
      if (!folder.files.contains(fileId)) missing(s"file of folder $fromFolder", fileId)
      else update(Folder, fromFolder)(_.copy(files = folder.files.filterNot(_ == fileId)))
    }
  }
}
