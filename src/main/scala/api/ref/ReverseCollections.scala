/*
 * Builds, for each action of the api.Collections controller, a HandlerRef that pairs the action
 * with a HandlerDef describing its route: the HTTP verb, the path pattern below Routes.prefix, the
 * action name and its parameter classes. Every method takes the same steps. It takes the global
 * settings of the running application, or DefaultGlobal when none is running, and asks them for
 * the controller instance. It then calls the matching action with the caller's arguments and wraps
 * the result. The class holds no fields, so no state is shared and the methods can be called in
 * any order.
 */
import models.UUID
package api.ref {


  // Handler references for the routes served by the api.Collections controller
  class ReverseCollections {

    /**
     * The lookup goes through play.api.Play.maybeApplication, so a reference can still be built
     * when no application is started; DefaultGlobal then supplies the controller instance. The
     * HandlerDef arguments are, in order: class loader, an empty router package, controller class
     * name, action name, parameter classes, verb, route comment (empty here) and the full path. In
     * $coll_id<[^/]+> the id is one segment with no slash, so a request to
     * api/collections/abc/getParentCollections binds coll_id to abc.
     */
    def getParentCollections(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getParentCollections(coll_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "getParentCollections", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/getParentCollections""")
      )
    
    }
  
    /**
     * Takes no arguments, so the parameter class list is the empty Seq(). The POST verb is what
     * sets this route apart from list, which uses the same api/collections path with GET.
     */
    def createCollection(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).createCollection(), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "createCollection", Seq(), "POST", """""", Routes.prefix + """api/collections""")
      )
    
    }
  
    /**
     * None of the five arguments appear in the path pattern. The classOf list must keep the same
     * order as the action's parameters. classOf[Option[String]] yields the erased Option class, so
     * title and date are told apart only by position, while classOf[Int] and classOf[Boolean] give
     * the primitive classes.
     */
    def listPossibleParents(currentCollectionId:String, title:Option[String], date:Option[String], limit:Int, exact:Boolean): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).listPossibleParents(currentCollectionId, title, date, limit, exact), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "listPossibleParents", Seq(classOf[String], classOf[Option[String]], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """""", Routes.prefix + """api/collections/possibleParents""")
      )
    
    }
  
    /**
     * coll_id comes from the path segment before /reindex, while recursive is not in the pattern.
     * The two-entry type list keeps the action's order, UUID then Boolean.
     */
    def reindex(coll_id:UUID, recursive:Boolean): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).reindex(coll_id, recursive), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "reindex", Seq(classOf[UUID], classOf[Boolean]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/reindex""")
      )
    
    }
  
    /**
     * Two path variables: for api/collections/c1/removeFromSpaceAllowed/s1 the pattern binds
     * coll_id to c1 and space_id to s1, matching the order of the UUID pair.
     */
    def removeFromSpaceAllowed(coll_id:UUID, space_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeFromSpaceAllowed(coll_id, space_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "removeFromSpaceAllowed", Seq(classOf[UUID], classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/removeFromSpaceAllowed/$space_id<[^/]+>""")
      )
    
    }
  
    /**
     * The path word addSubCollection differs from the action name attachSubCollection, and the
     * HandlerDef records both. Renaming either the route or the method means updating the matching
     * string here.
     */
    def attachSubCollection(coll_id:UUID, sub_coll_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachSubCollection(coll_id, sub_coll_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "attachSubCollection", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/addSubCollection/$sub_coll_id<[^/]+>""")
      )
    
    }
  
    /**
     * Like createCollection it has no parameters. The segment newCollectionWithParent is a
     * literal, not a variable.
     */
    def createCollectionWithParent(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).createCollectionWithParent(), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "createCollectionWithParent", Seq(), "POST", """""", Routes.prefix + """api/collections/newCollectionWithParent""")
      )
    
    }
  
    /**
     * Shares its path shape with getChildCollections and differs only in the last literal segment.
     * The action name string and the path suffix must stay in step, or this reference would
     * describe the other action's route.
     */
    def getChildCollectionIds(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getChildCollectionIds(coll_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "getChildCollectionIds", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/getChildCollectionIds""")
      )
    
    }
  
    /**
     * limit is the only argument and is not part of the path, so the HandlerDef carries it only as
     * classOf[Int].
     */
    def listCollectionsInTrash(limit:Int): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).listCollectionsInTrash(limit), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "listCollectionsInTrash", Seq(classOf[Int]), "GET", """""", Routes.prefix + """api/collections/listTrash""")
      )
    
    }
  
    /**
     * A DELETE route whose days argument stays out of the path. emptyTrash uses the same verb with
     * no argument at all.
     */
    def clearOldCollectionsTrash(days:Int): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).clearOldCollectionsTrash(days), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "clearOldCollectionsTrash", Seq(classOf[Int]), "DELETE", """""", Routes.prefix + """api/collections/clearOldCollectionsTrash""")
      )
    
    }
  
    /**
     * PUT on the title sub-path. Only coll_id is passed to the action, so the new title value is
     * not an argument of this reference.
     */
    def updateCollectionName(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).updateCollectionName(coll_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "updateCollectionName", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/title""")
      )
    
    }
  
    /**
     * Same shape as updateCollectionName, with the literal description segment in place of title.
     */
    def updateCollectionDescription(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).updateCollectionDescription(coll_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "updateCollectionDescription", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/description""")
      )
    
    }
  
    /**
     * The route comment here is a multi-line banner kept verbatim inside the HandlerDef, where
     * most routes have an empty comment; it changes neither path nor verb. The four parameter
     * classes and their order are the same as in listCanEdit.
     */
    def list(title:Option[String], date:Option[String], limit:Int, exact:Boolean): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).list(title, date, limit, exact), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """ ----------------------------------------------------------------------
 COLLECTIONS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/collections""")
      )
    
    }
  
    /**
     * Three parameters but only two path variables. ignoreNotFound is a String kept out of the
     * path, unlike removeDataset, where the same flag is its own path segment.
     */
    def removeSubCollection(coll_id:UUID, sub_coll_id:UUID, ignoreNotFound:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeSubCollection(coll_id, sub_coll_id, ignoreNotFound), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "removeSubCollection", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/removeSubCollection/$sub_coll_id<[^/]+>""")
      )
    
    }
  
    /**
     * Pairs with setRootSpace: the argument types are the same, but the path word is unsetRootFlag
     * instead of rootFlag.
     */
    def unsetRootSpace(coll_id:UUID, spaceId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).unsetRootSpace(coll_id, spaceId), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "unsetRootSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/unsetRootFlag/$spaceId<[^/]+>""")
      )
    
    }
  
    /**
     * All three arguments are path variables. For api/collections/c1/datasetsRemove/d1/true the
     * pattern binds coll_id to c1, ds_id to d1 and ignoreNotFound to the text true, since its
     * class is String. The comment string records that this route is deprecated in favour of
     * DELETE.
     */
    def removeDataset(coll_id:UUID, ds_id:UUID, ignoreNotFound:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeDataset(coll_id, ds_id, ignoreNotFound), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "removeDataset", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """ deprecrated use DELETE""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasetsRemove/$ds_id<[^/]+>/$ignoreNotFound<[^/]+>""")
      )
    
    }
  
    /**
     * Uses the short names c_id and p_id, which must match the $c_id and $p_id variables in the
     * path pattern.
     */
    def attachPreview(c_id:UUID, p_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachPreview(c_id, p_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "attachPreview", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$c_id<[^/]+>/previews/$p_id<[^/]+>""")
      )
    
    }
  
    /**
     * Same path shape as getChildCollectionIds, with the literal getChildCollections as the final
     * segment.
     */
    def getChildCollections(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getChildCollections(coll_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "getChildCollections", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/getChildCollections""")
      )
    
    }
  
    /**
     * Here the literal restore comes before the id, as in api/collections/restore/x, whereas in
     * most of these routes the id directly follows api/collections.
     */
    def restoreCollection(collectionId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).restoreCollection(collectionId), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "restoreCollection", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/collections/restore/$collectionId<[^/]+>""")
      )
    
    }
  
    /**
     * POST on the remove sub-path, with a comment string marking it deprecated in favour of
     * DELETE.
     */
    def removeCollection(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeCollection(coll_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "removeCollection", Seq(classOf[UUID]), "POST", """ deprecrated use DELETE""", Routes.prefix + """api/collections/$coll_id<[^/]+>/remove""")
      )
    
    }
  
    /**
     * Neither limit nor showAll is in the path, so both appear only as the Int and Boolean
     * classes, in that order.
     */
    def getAllCollections(limit:Int, showAll:Boolean): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getAllCollections(limit, showAll), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "getAllCollections", Seq(classOf[Int], classOf[Boolean]), "GET", """""", Routes.prefix + """api/collections/allCollections""")
      )
    
    }
  
    /**
     * A GET with no arguments. getRootCollections is a separate action on a separate literal path.
     */
    def getTopLevelCollections(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getTopLevelCollections(), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "getTopLevelCollections", Seq(), "GET", """""", Routes.prefix + """api/collections/topLevelCollections""")
      )
    
    }
  
    /**
     * Takes the same four parameters, in the same order, as list, but uses the literal canEdit
     * path.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int, exact:Boolean): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).listCanEdit(title, date, limit, exact), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """""", Routes.prefix + """api/collections/canEdit""")
      )
    
    }
  
    /**
     * The path is api/collections plus one segment, so its pattern would also match literal
     * single-segment paths such as canEdit or listTrash. This reference only records the pattern
     * and does not decide which route wins.
     */
    def getCollection(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getCollection(coll_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "getCollection", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>""")
      )
    
    }
  
    /**
     * POST on rootFlag with two UUID path variables, coll_id first and then spaceId;
     * unsetRootSpace uses the same pair.
     */
    def setRootSpace(coll_id:UUID, spaceId:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).setRootSpace(coll_id, spaceId), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "setRootSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/rootFlag/$spaceId<[^/]+>""")
      )
    
    }
  
    /**
     * id is a path variable, while compression is an Int outside the path. The variable here is
     * named id, not coll_id, and $id in the pattern must use that same name.
     */
    def download(id:UUID, compression:Int): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).download(id, compression), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "download", Seq(classOf[UUID], classOf[Int]), "GET", """""", Routes.prefix + """api/collections/$id<[^/]+>/download""")
      )
    
    }
  
    /**
     * A GET with no arguments on the literal rootCollections path, so its type list is Seq().
     */
    def getRootCollections(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getRootCollections(), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "getRootCollections", Seq(), "GET", """""", Routes.prefix + """api/collections/rootCollections""")
      )
    
    }
  
    /**
     * POST to the datasets sub-path, with the dataset id as a second path segment. removeDataset
     * takes the same pair of ids through a different path.
     */
    def attachDataset(coll_id:UUID, ds_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachDataset(coll_id, ds_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "attachDataset", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasets/$ds_id<[^/]+>""")
      )
    
    }
  
    /**
     * Mirrors listPossibleParents but is keyed by a dataset. ds_id is the only path variable, and
     * the other four parameters keep the title, date, limit, exact order used by list.
     */
    def addDatasetToCollectionOptions(ds_id:UUID, title:Option[String], date:Option[String], limit:Int, exact:Boolean): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).addDatasetToCollectionOptions(ds_id, title, date, limit, exact), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "addDatasetToCollectionOptions", Seq(classOf[UUID], classOf[Option[String]], classOf[Option[String]], classOf[Int], classOf[Boolean]), "GET", """""", Routes.prefix + """api/collections/datasetPossibleParents/$ds_id<[^/]+>""")
      )
    
    }
  
    /**
     * Counterpart of getChildCollectionIds on the getParentCollectionIds suffix, again with one
     * UUID from the path.
     */
    def getParentCollectionIds(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getParentCollectionIds(coll_id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "getParentCollectionIds", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/getParentCollectionIds""")
      )
    
    }
  
    /**
     * A DELETE with no arguments on a literal path.
     */
    def emptyTrash(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).emptyTrash(), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "emptyTrash", Seq(), "DELETE", """""", Routes.prefix + """api/collections/emptyTrash""")
      )
    
    }
  
    /**
     * follow and unfollow take the same id and the same verb. They differ only in the action name
     * and the final path segment.
     */
    def unfollow(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).unfollow(id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "unfollow", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$id<[^/]+>/unfollow""")
      )
    
    }
  
    /**
     * Same single $id path variable as unfollow, ending in the literal follow.
     */
    def follow(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).follow(id), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "follow", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$id<[^/]+>/follow""")
      )
    
    }
  
  }

}
