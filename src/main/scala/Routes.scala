/*
 * Hand-built request router for the application's pages and JSON API. Each entry pairs a path
 * pattern, compiled by r from a short template string, with a function that binds path and query
 * parameters and passes them to a controller action through call. The table is built on first use
 * of routes and cached until setPrefix clears it, because the prefix is baked into every pattern.
 * Incoming requests are tried against the entries in list order, and the first entry whose method
 * and path match gets its handler.
 */
import Binders._
import models.UUID
import play.api.{DefaultGlobal, Play}
import play.api.mvc.{Handler, PathBindable, QueryStringBindable, RequestHeader}
import play.core.{DynamicPart, PathPattern, StaticPart}
import play.core.Router.{Param, Route, RouteParams}

object Routes extends play.core.Router.Routes {
  /**
   * Mount point for every route. r reads it only while the table is being built, so a new value
   * takes effect only through setPrefix's reset.
   */
  private var _prefix = "/"
  /**
   * Cached route entries. Nil means the table is not built yet, and routes takes that as the
   * signal to call build.
   */
  private var table: Seq[(Route.ParamsExtractor, RouteParams => Handler)] = Nil
  /**
   * Clearing the table is required because patterns already built still carry the old prefix.
   */
  def setPrefix(prefix: String) { _prefix = prefix; table = Nil }
  def prefix = _prefix
  /**
   * Separator placed between the prefix and a route template so that exactly one slash joins them.
   * With prefix "/" it gives "", so "groups/list" matches "/groups/list". With prefix "/app" it
   * gives "/", which yields "/app/groups/list".
   */
  def defaultPrefix = if (prefix.endsWith("/")) "" else "/"
  def documentation = Nil

  /**
   * Builds the table lazily, then captures it in t so the returned function keeps matching against
   * that table even if setPrefix later empties the field. The search runs over a view, so
   * extractors stop being tried once one matches. unlift turns the Option-returning search into a
   * partial function that is undefined for requests no entry accepts. Matching checks only the
   * method and the path shape, so a request whose parameters then fail to bind is not passed on to
   * later entries.
   */
  def routes = { if (table.isEmpty) table = build; val t = table
    Function.unlift((rh: RequestHeader) => t.view.flatMap { case (route, handler) => route.unapply(rh).map(handler) }.headOption) }

  /**
   * Compiles a template into a Route for verb. The regex splits it into runs of plain text and
   * tokens made of ':' or '*' followed by word characters. For example,
   * "api/contexts/:name/context.json" becomes "api/contexts/", ":name" and "/context.json",
   * because the slash ends the word characters. The prefix and its separator are prepended as
   * static parts.
   */
  private def r(verb: String, path: String)(handler: RouteParams => Handler) = Route(verb, PathPattern(
    StaticPart(prefix) +: StaticPart(defaultPrefix) +: """[:*]\w+|[^:*]+""".r.findAllIn(path).toList.map { s =>
      if (s(0) == ':') DynamicPart(s.tail, "[^/]+", true) else if (s(0) == '*') DynamicPart(s.tail, ".+", false) else StaticPart(s)
    })) -> handler
  /**
   * Binds a path parameter as models.UUID through the binders imported from Binders. Text that
   * java.util.UUID.fromString rejects makes the binding fail with that exception's message.
   */
  private def id(name: String)(implicit p: RouteParams) = p.fromPath[UUID](name)
  /**
   * Path parameter taken as a String, with no type conversion.
   */
  private def s(name: String)(implicit p: RouteParams) = p.fromPath[String](name)
  /**
   * Query parameter with a default that is used when the request omits it. A value that is present
   * but cannot be read as T fails the binding instead of falling back to the default.
   */
  private def q[T: QueryStringBindable](name: String, default: T)(implicit p: RouteParams) = p.fromQuery[T](name, Some(default))
  /**
   * Optional query parameter: an absent value yields None rather than a binding failure.
   */
  private def o(name: String)(implicit p: RouteParams) = p.fromQuery[Option[String]](name)
  /**
   * Fetches a controller instance from the running application's global settings, or from
   * DefaultGlobal when no application is started. The aliases below are defs, so this lookup runs
   * again each time a handler fires.
   */
  private def controller[T](c: Class[T]) = Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(c)
  private def G = controller(classOf[controllers.Groups])
  private def AG = controller(classOf[api.Groups])
  private def CL = controller(classOf[api.ContextLD])
  private def C = controller(classOf[api.Collections])
  private def F = controller(classOf[api.Folders])
  private def L = controller(classOf[api.Logos])
  private def R = controller(classOf[api.Reporting])
  private def S = controller(classOf[api.Sections])
  private def T = controller(classOf[api.Thumbnails])
  /**
   * Query filters shared by the collection listings, in the order their actions take them:
   * optional title and date, limit defaulting to 12, and exact defaulting to false.
   */
  private def filters(implicit p: RouteParams) = (o("title"), o("date"), q("limit", 12), q("exact", false))

  /**
   * Entry order settles overlaps because the first match wins. Literal paths sit before patterns
   * that would also match them, such as api/sensors/search before api/sensors/:id and
   * api/collections/listTrash before api/collections/:coll_id. Otherwise the literal word would be
   * captured as the id. GET api/logos/x/blob reaches downloadId, never getPath with a name of
   * "blob". Some entries pass arguments in a different order from the path: addUser takes userId
   * before groupId. The DELETE dataset removal fixes ignoreNotFound to "False" instead of reading
   * it from the path.
   */
  private def build = Seq(
    r("GET", "groups/list") { implicit p => call(q("numPage", 1), q("size", 12), q("mode", ""), o("owner"), q("nextPage", -1), q("prevPage", -1))(G.list) },
    r("GET", "groups/new") { implicit p => call(G.newGroup) },
    r("POST", "groups/submitNewGroup") { implicit p => call(G.submitNewGroup) },
    r("GET", "groups/listUser") { implicit p => call(G.listUser) },
    r("GET", "groups/getGroup/:id") { implicit p => call(id("id"), q("size", 9))(G.getGroup) },
    r("GET", "groups/:id/users") { implicit p => call(id("id"))(G.manageGroupUsers) },
    r("POST", "groups/:id/invite") { implicit p => call(id("id"))(G.inviteToGroup) },
    r("GET", "javascriptRoutes") { implicit p => call(controller(classOf[controllers.Application]).javascriptRoutes) },
    r("GET", "webjars/*file") { implicit p => call(s("file"))(controllers.Assets.at("/META-INF/resources/webjars", _)) },

    r("POST", "api/groups/create") { implicit p => call(AG.createGroup) },
    r("GET", "api/groups/list") { implicit p => call(AG.listEveryGroup) },
    r("POST", "api/groups/:groupId/addUser/:userId") { implicit p => call(id("userId"), id("groupId"))(AG.addUser) },
    r("POST", "api/groups/:groupId/removeUser/:userId") { implicit p => call(id("userId"), id("groupId"))(AG.removeUser) },
    r("POST", "api/groups/:groupId/addToSpace/:spaceId") { implicit p => call(id("groupId"), id("spaceId"))(AG.addGroupToSpace) },
    r("POST", "api/groups/:groupId/removeFromSpace/:spaceId") { implicit p => call(id("groupId"), id("spaceId"))(AG.removeGroupFromSpace) },

    r("POST", "api/contexts") { implicit p => call(CL.addContext) },
    r("GET", "api/contexts/:name/context.json") { implicit p => call(s("name"))(CL.getContextByName) },
    r("GET", "api/contexts/:id") { implicit p => call(id("id"))(CL.getContextById) },
    r("DELETE", "api/contexts/:id") { implicit p => call(id("id"))(CL.removeById) },

    r("POST", "api/sensors") { implicit p => call(api.Sensors.add) },
    r("GET", "api/sensors") { implicit p => call(api.Sensors.list) },
    r("GET", "api/sensors/search") { implicit p => call(api.Sensors.search) },
    r("GET", "api/sensors/:id") { implicit p => call(s("id"))(api.Sensors.get) },
    r("DELETE", "api/sensors/:id") { implicit p => call(s("id"))(api.Sensors.delete) },

    r("GET", "api/collections") { implicit p => val (t, d, l, e) = filters; call(t, d, l, e)(C.list) },
    r("POST", "api/collections") { implicit p => call(C.createCollection) },
    r("POST", "api/collections/newCollectionWithParent") { implicit p => call(C.createCollectionWithParent) },
    r("GET", "api/collections/possibleParents") { implicit p => val (t, d, l, e) = filters; call(p.fromQuery[String]("currentCollectionId"), t, d, l, e)(C.listPossibleParents) },
    r("GET", "api/collections/datasetPossibleParents/:ds_id") { implicit p => val (t, d, l, e) = filters; call(id("ds_id"), t, d, l, e)(C.addDatasetToCollectionOptions) },
    r("GET", "api/collections/canEdit") { implicit p => val (t, d, l, e) = filters; call(t, d, l, e)(C.listCanEdit) },
    r("GET", "api/collections/allCollections") { implicit p => call(q("limit", 0), q("showAll", false))(C.getAllCollections) },
    r("GET", "api/collections/topLevelCollections") { implicit p => call(C.getTopLevelCollections) },
    r("GET", "api/collections/rootCollections") { implicit p => call(C.getRootCollections) },
    r("GET", "api/collections/listTrash") { implicit p => call(q("limit", 12))(C.listCollectionsInTrash) },
    r("DELETE", "api/collections/emptyTrash") { implicit p => call(C.emptyTrash) },
    r("DELETE", "api/collections/clearOldCollectionsTrash") { implicit p => call(q("days", 30))(C.clearOldCollectionsTrash) },
    r("PUT", "api/collections/restore/:collectionId") { implicit p => call(id("collectionId"))(C.restoreCollection) },
    r("GET", "api/collections/:coll_id") { implicit p => call(id("coll_id"))(C.getCollection) },
    r("POST", "api/collections/:coll_id/remove") { implicit p => call(id("coll_id"))(C.removeCollection) },
    r("DELETE", "api/collections/:coll_id") { implicit p => call(id("coll_id"))(C.removeCollection) },
    r("PUT", "api/collections/:coll_id/title") { implicit p => call(id("coll_id"))(C.updateCollectionName) },
    r("PUT", "api/collections/:coll_id/description") { implicit p => call(id("coll_id"))(C.updateCollectionDescription) },
    r("POST", "api/collections/:coll_id/datasets/:ds_id") { implicit p => call(id("coll_id"), id("ds_id"))(C.attachDataset) },
    r("POST", "api/collections/:coll_id/datasetsRemove/:ds_id/:ignoreNotFound") { implicit p => call(id("coll_id"), id("ds_id"), s("ignoreNotFound"))(C.removeDataset) },
    r("DELETE", "api/collections/:coll_id/datasets/:ds_id") { implicit p => call(id("coll_id"), id("ds_id"), Param("ignoreNotFound", Right("False")))(C.removeDataset) },
    r("POST", "api/collections/:coll_id/addSubCollection/:sub_coll_id") { implicit p => call(id("coll_id"), id("sub_coll_id"))(C.attachSubCollection) },
    r("POST", "api/collections/:coll_id/removeSubCollection/:sub_coll_id") { implicit p => call(id("coll_id"), id("sub_coll_id"), q("ignoreNotFound", "False"))(C.removeSubCollection) },
    r("GET", "api/collections/:coll_id/getChildCollectionIds") { implicit p => call(id("coll_id"))(C.getChildCollectionIds) },
    r("GET", "api/collections/:coll_id/getChildCollections") { implicit p => call(id("coll_id"))(C.getChildCollections) },
    r("GET", "api/collections/:coll_id/getParentCollectionIds") { implicit p => call(id("coll_id"))(C.getParentCollectionIds) },
    r("GET", "api/collections/:coll_id/getParentCollections") { implicit p => call(id("coll_id"))(C.getParentCollections) },
    r("POST", "api/collections/:coll_id/rootFlag/:spaceId") { implicit p => call(id("coll_id"), id("spaceId"))(C.setRootSpace) },
    r("POST", "api/collections/:coll_id/unsetRootFlag/:spaceId") { implicit p => call(id("coll_id"), id("spaceId"))(C.unsetRootSpace) },
    r("GET", "api/collections/:coll_id/removeFromSpaceAllowed/:space_id") { implicit p => call(id("coll_id"), id("space_id"))(C.removeFromSpaceAllowed) },
    r("POST", "api/collections/:id/follow") { implicit p => call(id("id"))(C.follow) },
    r("POST", "api/collections/:id/unfollow") { implicit p => call(id("id"))(C.unfollow) },
    r("GET", "api/collections/:id/download") { implicit p => call(id("id"), q("compression", -1))(C.download) },
    r("POST", "api/collections/:c_id/previews/:p_id") { implicit p => call(id("c_id"), id("p_id"))(C.attachPreview) },
    r("POST", "api/collections/:coll_id/reindex") { implicit p => call(id("coll_id"), q("recursive", true))(C.reindex) },

    r("POST", "api/datasets/:parentDatasetId/newFolder") { implicit p => call(id("parentDatasetId"))(F.createFolder) },
    r("GET", "api/datasets/:datasetId/folders") { implicit p => call(id("datasetId"))(F.getAllFoldersByDatasetId) },
    r("PUT", "api/datasets/:parentDatasetId/updateName/:folderId") { implicit p => call(id("parentDatasetId"), id("folderId"))(F.updateFolderName) },
    r("DELETE", "api/datasets/:parentDatasetId/deleteFolder/:folderId") { implicit p => call(id("parentDatasetId"), id("folderId"))(F.deleteFolder) },
    r("POST", "api/datasets/:datasetId/moveFile/:toFolder/:fileId") { implicit p => call(id("datasetId"), id("toFolder"), id("fileId"))(F.moveFileBetweenFolders) },
    r("POST", "api/datasets/:datasetId/moveToDataset/:fromFolder/:fileId") { implicit p => call(id("datasetId"), id("fromFolder"), id("fileId"))(F.moveFileToDataset) },

    r("GET", "api/logos") { implicit p => call(o("path"), o("name"))(L.list) },
    r("POST", "api/logos") { implicit p => call(L.upload) },
    r("GET", "api/logos/:id/blob") { implicit p => call(id("id"), o("default"))(L.downloadId) },
    r("GET", "api/logos/:path/:name/blob") { implicit p => call(s("path"), s("name"), o("default"))(L.downloadPath) },
    r("GET", "api/logos/:id") { implicit p => call(id("id"))(L.getId) },
    r("PUT", "api/logos/:id") { implicit p => call(id("id"))(L.putId) },
    r("DELETE", "api/logos/:id") { implicit p => call(id("id"))(L.deleteId) },
    r("GET", "api/logos/:path/:name") { implicit p => call(s("path"), s("name"))(L.getPath) },
    r("PUT", "api/logos/:path/:name") { implicit p => call(s("path"), s("name"))(L.putPath) },
    r("DELETE", "api/logos/:path/:name") { implicit p => call(s("path"), s("name"))(L.deletePath) },

    r("GET", "api/reports/metrics/files") { implicit p => call(R.fileMetrics) },
    r("GET", "api/reports/metrics/datasets") { implicit p => call(R.datasetMetrics) },
    r("GET", "api/reports/metrics/collections") { implicit p => call(R.collectionMetrics) },
    r("GET", "api/reports/metrics/spaces") { implicit p => call(R.spaceMetrics) },
    r("GET", "api/reports/metrics/users") { implicit p => call(R.userMetrics) },
    r("GET", "api/reports/metrics") { implicit p => call(R.allMetrics) },

    r("POST", "api/sections") { implicit p => call(S.add) },
    r("GET", "api/sections/:id") { implicit p => call(id("id"))(S.get) },
    r("DELETE", "api/sections/:id") { implicit p => call(id("id"))(S.delete) },
    r("GET", "api/sections/:id/tags") { implicit p => call(id("id"))(S.getTags) },
    r("POST", "api/sections/:id/tags") { implicit p => call(id("id"))(S.addTags) },
    r("POST", "api/sections/:id/tags/remove") { implicit p => call(id("id"))(S.removeTags) },
    r("DELETE", "api/sections/:id/tags") { implicit p => call(id("id"))(S.removeTags) },
    r("POST", "api/sections/:id/tags/remove_all") { implicit p => call(id("id"))(S.removeAllTags) },
    r("POST", "api/sections/:id/description") { implicit p => call(id("id"))(S.description) },
    r("POST", "api/sections/:id/comments") { implicit p => call(id("id"))(S.comment) },
    r("POST", "api/sections/:id/thumbnails/:thumbnail_id") { implicit p => call(id("id"), id("thumbnail_id"))(S.attachThumbnail) },

    r("POST", "api/fileThumbnail") { implicit p => call(T.uploadThumbnail) },
    r("GET", "api/thumbnails") { implicit p => call(T.list) },
    r("GET", "api/thumbnails/:id/blob") { implicit p => call(id("id"))(T.get) },
    r("DELETE", "api/thumbnails/:id") { implicit p => call(id("id"))(T.removeThumbnail) })
}
