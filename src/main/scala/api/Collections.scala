/*
 * JSON API over stored collections, which hold dataset ids and form a graph through their parents
 * and children lists; linking and purging update both sides. Removal first flags a collection as
 * trashed; purge later deletes the record and unlinks its neighbours. Listings read only untrashed
 * collections and sort them newest first, and related walks the graph for cycle checks, parent
 * options, downloads and reindexing.
 */
package api

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.{Date, TimeZone}
import java.util.zip.{ZipEntry, ZipOutputStream}
import controllers.UserRequest
import models._
import play.api.libs.json.Json
import play.api.mvc._
import scala.util.{Failure, Try}
import services.{SearchIndex, SignIn, Store}

class Collections extends ApiController {
  private def live = Store.all(Collection).filterNot(_.trash)
  private def get(ids: List[UUID]) = ids.flatMap(Store.get(Collection, _))
  /**
   * Sorts by creation time, newest first. A limit of zero or less returns everything, so limit 12
   * keeps twelve collections and limit 0 keeps all of them.
   */
  private def newest(cs: List[Collection], limit: Int = 0) = { val s = cs.sortBy(-_.created.getTime); if (limit > 0) s.take(limit) else s }
  private def json(cs: List[Collection]) = Ok(Json.toJson(newest(cs)))
  /**
   * Depth-first list of the ids reached by repeatedly following next from id, with each id
   * followed by its own descendants. An id with no stored record is still listed but adds nothing
   * further. The recursion ends only if following next never returns to an id already visited, and
   * attachSubCollection refuses links that would make it do so.
   */
  private def related(id: UUID, next: Collection => List[UUID]): List[UUID] = Store.get(Collection, id).toList.flatMap(next).flatMap(c => c :: related(c, next))

  private def listed(cs: List[Collection], title: Option[String], date: Option[String], limit: Int, exact: Boolean): Result = {
    val day = new SimpleDateFormat("yyyy-MM-dd")
    day.setTimeZone(TimeZone.getTimeZone("UTC"))
    day.setLenient(false)
    // The date must be a strict yyyy-MM-dd in UTC, and a date D keeps collections created before
    // the start of D. Past the failure case, before is either None or a successful parse, so b.get
    // cannot throw. Title matching ignores case: it compares whole names when exact is set and
    // checks for a substring otherwise.
    date.map(d => Try(day.parse(d))) match {
      case Some(Failure(_)) => bad("date must be yyyy-MM-dd")
      case before => Ok(Json.toJson(newest(cs.filter(c => title.forall(t => if (exact) c.name.equalsIgnoreCase(t) else c.name.toLowerCase.contains(t.toLowerCase))
        && before.forall(b => c.created.before(b.get))), limit)))
    }
  }

  private def update(id: UUID)(f: Collection => Collection): Result = update(Collection, id)(f)
  /**
   * Checks that the other record exists before touching the collection. A missing dataset, space
   * or preview gives a 404 naming that kind, and a missing collection gives a 404 from update.
   */
  private def change[T](id: UUID, k: Kind[T], other: UUID)(f: Collection => Collection) = Authed { found(k, other)(_ => update(id)(f)) }
  /**
   * Saves a new, untrashed collection authored by the signed-in user and stamped with the current
   * time. The description comes from the request body, or is empty if absent. Returns the new id.
   */
  private def create(name: String, parents: List[UUID], spaces: List[UUID], rootSpaces: List[UUID])(implicit request: UserRequest[AnyContent]) =
    Store.save(Collection, Collection(UUID.generate(), name, opt[String]("description").getOrElse(""), request.user.id, new Date,
      Nil, parents, Nil, spaces, rootSpaces, Nil, Nil, false, None)).id
  /**
   * "true" in any case turns a missing link into success; every other value, including "False",
   * gives 404.
   */
  private def notLinked(ignoreNotFound: String, what: String, id: UUID) = if (ignoreNotFound.equalsIgnoreCase("true")) success else missing(what, id)
  /**
   * Deletes one collection and removes its id from its parents' children lists and its children's
   * parents lists.
   */
  private def purge(c: Collection) {
    Store.remove(Collection, c.id)
    get(c.parents).foreach(p => Store.save(Collection, p.copy(children = p.children.filterNot(_ == c.id))))
    get(c.children).foreach(ch => Store.save(Collection, ch.copy(parents = ch.parents.filterNot(_ == c.id))))
  }
  private def purgeTrash(keep: Collection => Boolean) = { Store.all(Collection).filter(c => c.trash && keep(c)).foreach(purge); success }

  def list(title: Option[String], date: Option[String], limit: Int, exact: Boolean) = Action { listed(live, title, date, limit, exact) }
  def createCollection = Authed { implicit request =>
    field[String]("name") { name => opt[UUID]("space") match {
      case Some(s) => found(Space, s)(_ => created(create(name, Nil, List(s), List(s))))
      case None => created(create(name, Nil, Nil, Nil))
    } }
  }
  def createCollectionWithParent = Authed { implicit request =>
    field[String]("name") { name => field[UUID]("parentId") { parentId => found(Collection, parentId) { parent =>
      // The child inherits the parent's spaces but is a root of none of them. The parent's
      // children list is saved afterwards so that both sides name each other.
      val id = create(name, List(parentId), parent.spaces, Nil)
      Store.save(Collection, parent.copy(children = parent.children :+ id))
      created(id)
    } } }
  }
  def listPossibleParents(currentCollectionId: String, title: Option[String], date: Option[String], limit: Int, exact: Boolean) = Action {
    found(Collection, currentCollectionId) { current =>
      // Excludes the collection itself, its direct parents and all its descendants; adopting a
      // descendant as a parent would form a cycle.
      val excluded = current.id :: current.parents ++ related(current.id, _.children)
      listed(live.filterNot(c => excluded.contains(c.id)), title, date, limit, exact)
    }
  }
  def addDatasetToCollectionOptions(ds_id: UUID, title: Option[String], date: Option[String], limit: Int, exact: Boolean) = Action {
    found(Dataset, ds_id)(_ => listed(live.filterNot(_.datasets.contains(ds_id)), title, date, limit, exact))
  }
  def listCanEdit(title: Option[String], date: Option[String], limit: Int, exact: Boolean) = Authed { request =>
    listed(live.filter(_.author == request.user.id), title, date, limit, exact)
  }
  def getAllCollections(limit: Int, showAll: Boolean) = Action { request =>
    val user = SignIn.user(request).map(_.id)
    // Without showAll, only the signed-in user's own collections are returned, so an anonymous
    // request gets an empty list.
    Ok(Json.toJson(newest(live.filter(c => showAll || user == Some(c.author)), limit)))
  }
  def getTopLevelCollections = Action { json(live.filter(_.parents.isEmpty)) }
  def getRootCollections = Action { json(live.filter(_.rootSpaces.nonEmpty)) }
  def listCollectionsInTrash(limit: Int) = Authed { request =>
    Ok(Json.toJson(newest(Store.all(Collection).filter(c => c.trash && c.author == request.user.id), limit)))
  }
  def emptyTrash = Authed { request => purgeTrash(_.author == request.user.id) }
  def clearOldCollectionsTrash(days: Int) = Authed {
    // days * 24L widens the arithmetic to Long: for 30 days the span is 2,592,000,000 ms, which is
    // beyond the Int limit of 2,147,483,647. Trashed collections with no recorded move time are
    // never purged here.
    purgeTrash(_.dateMovedToTrash.exists(_.getTime < System.currentTimeMillis - days * 24L * 3600 * 1000))
  }
  def restoreCollection(collectionId: UUID) = Authed { update(collectionId)(_.copy(trash = false, dateMovedToTrash = None)) }
  def getCollection(coll_id: UUID) = Action { found(Collection, coll_id)(c => Ok(Json.toJson(c))) }
  /**
   * Soft delete that sets the trash flag and time; listings, restore and the trash purges read
   * these fields.
   */
  def removeCollection(coll_id: UUID) = Authed { update(coll_id)(_.copy(trash = true, dateMovedToTrash = Some(new Date))) }
  def updateCollectionName(coll_id: UUID) = Authed { implicit request => field[String]("name")(n => update(coll_id)(_.copy(name = n))) }
  def updateCollectionDescription(coll_id: UUID) = Authed { implicit request =>
    field[String]("description")(d => update(coll_id)(_.copy(description = d)))
  }
  /**
   * Only the collection side records the link, and distinct makes attaching the same dataset twice
   * a no-op.
   */
  def attachDataset(coll_id: UUID, ds_id: UUID) = change(coll_id, Dataset, ds_id)(c => c.copy(datasets = (c.datasets :+ ds_id).distinct))
  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = Authed {
    Store.get(Collection, coll_id).filter(_.datasets.contains(ds_id)) match {
      case Some(c) => Store.save(Collection, c.copy(datasets = c.datasets.filterNot(_ == ds_id))); success
      case None => notLinked(ignoreNotFound, s"dataset $ds_id in collection", coll_id)
    }
  }
  def attachSubCollection(coll_id: UUID, sub_coll_id: UUID) = Authed {
    found(Collection, coll_id)(c => found(Collection, sub_coll_id) { sub =>
      // Refuses when sub is the collection itself or any ancestor of it, since that link would
      // make the graph cyclic.
      if (sub.id == c.id || related(c.id, _.parents).contains(sub.id)) bad("a collection cannot be its own sub-collection")
      else {
        Store.save(Collection, c.copy(children = (c.children :+ sub.id).distinct))
        Store.save(Collection, sub.copy(parents = (sub.parents :+ c.id).distinct))
        success
      }
    })
  }
  def removeSubCollection(coll_id: UUID, sub_coll_id: UUID, ignoreNotFound: String) = Authed {
    Store.get(Collection, coll_id).filter(_.children.contains(sub_coll_id)) match {
      case Some(c) =>
        Store.save(Collection, c.copy(children = c.children.filterNot(_ == sub_coll_id)))
        Store.get(Collection, sub_coll_id).foreach(s => Store.save(Collection, s.copy(parents = s.parents.filterNot(_ == coll_id))))
        success
      case None => notLinked(ignoreNotFound, s"sub-collection $sub_coll_id in collection", coll_id)
    }
  }
  def getChildCollectionIds(coll_id: UUID) = Action { found(Collection, coll_id)(c => Ok(Json.toJson(c.children))) }
  def getChildCollections(coll_id: UUID) = Action { found(Collection, coll_id)(c => Ok(Json.toJson(get(c.children)))) }
  def getParentCollectionIds(coll_id: UUID) = Action { found(Collection, coll_id)(c => Ok(Json.toJson(c.parents))) }
  def getParentCollections(coll_id: UUID) = Action { found(Collection, coll_id)(c => Ok(Json.toJson(get(c.parents)))) }
  /**
   * Marking a root space also adds the space to spaces. Unsetting it keeps the space membership.
   */
  def setRootSpace(coll_id: UUID, spaceId: UUID) = change(coll_id, Space, spaceId)(c =>
    c.copy(spaces = (c.spaces :+ spaceId).distinct, rootSpaces = (c.rootSpaces :+ spaceId).distinct))
  def unsetRootSpace(coll_id: UUID, spaceId: UUID) = change(coll_id, Space, spaceId)(c => c.copy(rootSpaces = c.rootSpaces.filterNot(_ == spaceId)))
  /**
   * Allowed only when the collection is in the space and none of its direct parents is.
   */
  def removeFromSpaceAllowed(coll_id: UUID, space_id: UUID) = Action {
    found(Collection, coll_id)(c => Ok(Json.obj("removeFromSpaceAllowed" ->
      (c.spaces.contains(space_id) && !get(c.parents).exists(_.spaces.contains(space_id))))))
  }
  def follow(id: UUID) = Authed { request => update(id)(c => c.copy(followers = (c.followers :+ request.user.id).distinct)) }
  def unfollow(id: UUID) = Authed { request => update(id)(c => c.copy(followers = c.followers.filterNot(_ == request.user.id))) }
  def download(id: UUID, compression: Int) = Action {
    found(Collection, id) { c =>
      // -1 to 9 are the levels ZipOutputStream.setLevel accepts, where -1 means the default level.
      if (compression < -1 || compression > 9) bad("compression must be -1 to 9") else {
        val bytes = new ByteArrayOutputStream
        val zip = new ZipOutputStream(bytes)
        zip.setLevel(compression)
        // Adds the collection's files under their dataset names, then recurses into children with
        // each child's name appended. For example, file f of dataset d in child k lands at
        // "k/d/f". A file with no stored blob becomes an empty entry. The archive is built in
        // memory.
        def add(c: Collection, under: String) {
          for (d <- c.datasets.flatMap(Store.get(Dataset, _)); f <- d.files.flatMap(Store.get(File, _))) {
            zip.putNextEntry(new ZipEntry(s"$under${d.name}/${f.filename}"))
            zip.write(Store.getBlob(f.id).getOrElse(Array.emptyByteArray))
          }
          get(c.children).foreach(ch => add(ch, s"$under${ch.name}/"))
        }
        add(c, "")
        zip.close()
        Ok(bytes.toByteArray).as("application/zip").withHeaders(CONTENT_DISPOSITION -> s"""attachment; filename="${c.name}.zip"""")
      }
    }
  }
  def attachPreview(c_id: UUID, p_id: UUID) = change(c_id, Preview, p_id)(c => c.copy(previews = (c.previews :+ p_id).distinct))
  def reindex(coll_id: UUID, recursive: Boolean) = Authed {
    found(Collection, coll_id) { c =>
      // Datasets are gathered per collection without removing repeats, so a dataset held by two of
      // the walked collections is indexed twice and counted twice.
      val cs = c :: (if (recursive) get(related(c.id, _.children)) else Nil)
      val datasets = cs.flatMap(_.datasets.flatMap(Store.get(Dataset, _)))
      cs.foreach(x => SearchIndex.index("collection", x.id, x.name, x.description))
      datasets.foreach(d => SearchIndex.index("dataset", d.id, d.name, ""))
      Ok(Json.obj("indexed" -> (cs.size + datasets.size)))
    }
  }
}
