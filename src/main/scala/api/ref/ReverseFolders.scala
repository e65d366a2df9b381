/*
 * Builds handler references that pair each api.Folders action with a description of the route that
 * reaches it. Each method gets the controller from the running application's global settings, or
 * from the default global object when no application is running, and calls the matching action
 * with its arguments. That call is wrapped with a HandlerDef giving the controller class, action
 * name, parameter types, HTTP verb and path pattern prefixed by Routes.prefix. The methods share
 * no state, so they can be called in any order.
 */
import play.core.Router.HandlerDef

import models.UUID

package api.ref {
  // Handler references for the api.Folders actions
  class ReverseFolders {
    
  
    /**
     * The Seq of classes lists the two UUID parameters in call order, so a change to this
     * signature must also change that Seq.
     */
    def deleteFolder(parentDatasetId:UUID, folderId:UUID): play.api.mvc.HandlerRef[_] = {
      // Each $name<[^/]+> part of the pattern matches exactly one path segment: any run of
      // characters without a slash.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).deleteFolder(parentDatasetId, folderId), HandlerDef(this.getClass.getClassLoader, "", "api.Folders", "deleteFolder", Seq(classOf[UUID], classOf[UUID]), "DELETE", """""", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/deleteFolder/$folderId<[^/]+>""")
      )
    }
  
    /**
     * The only GET route here; its single UUID fills the segment between datasets and folders.
     */
    def getAllFoldersByDatasetId(datasetId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).getAllFoldersByDatasetId(datasetId), HandlerDef(this.getClass.getClassLoader, "", "api.Folders", "getAllFoldersByDatasetId", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/folders""")
      )
    }
  
    def updateFolderName(parentDatasetId:UUID, folderId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).updateFolderName(parentDatasetId, folderId), HandlerDef(this.getClass.getClassLoader, "", "api.Folders", "updateFolderName", Seq(classOf[UUID], classOf[UUID]), "PUT", """""", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/updateName/$folderId<[^/]+>""")
      )
    }
  
    def createFolder(parentDatasetId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).createFolder(parentDatasetId), HandlerDef(this.getClass.getClassLoader, "", "api.Folders", "createFolder", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$parentDatasetId<[^/]+>/newFolder""")
      )
    }
  
    /**
     * Same three UUID types as moveFileBetweenFolders; only the literal moveToDataset segment
     * tells the two routes apart.
     */
    def moveFileToDataset(datasetId:UUID, fromFolder:UUID, fileId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileToDataset(datasetId, fromFolder, fileId), HandlerDef(this.getClass.getClassLoader, "", "api.Folders", "moveFileToDataset", Seq(classOf[UUID], classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/moveToDataset/$fromFolder<[^/]+>/$fileId<[^/]+>""")
      )
    }
  
    /**
     * The second UUID fills the toFolder segment, e.g. POST api/datasets/d/moveFile/f/x binds
     * datasetId d, toFolder f and fileId x.
     */
    def moveFileBetweenFolders(datasetId:UUID, toFolder:UUID, fileId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Folders]).moveFileBetweenFolders(datasetId, toFolder, fileId), HandlerDef(this.getClass.getClassLoader, "", "api.Folders", "moveFileBetweenFolders", Seq(classOf[UUID], classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/datasets/$datasetId<[^/]+>/moveFile/$toFolder<[^/]+>/$fileId<[^/]+>""")
      )
    }
  
  }

}
