/*
 * End-to-end tests of the collections API. Each test creates collections over HTTP with the
 * Harness helpers, then checks status codes, response bodies and the Collection documents read
 * straight from Store. List assertions compare names in response order, so they also pin each
 * endpoint's sort. Datasets, files, spaces and previews are saved to Store directly.
 */
import java.util.Date
import java.util.zip.ZipInputStream
import models._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import services.Store

class CollectionsTest extends Harness {
  /**
   * Because it is lazy, the space is saved only in tests that use it, once per test instance.
   */
  lazy val space = Store.save(Space, Space(UUID.generate(), "S"))
  /**
   * Posts the name plus any extra fields to path with the given credentials, and returns the new
   * id from the response body.
   */
  def mk(name: String, extra: JsObject = Json.obj(), path: String = "/api/collections", as: (String, String) = alice) =
    (body(json("POST", path, Json.obj("name" -> name) ++ extra, as)) \ "id").as[String]
  /**
   * A String id works because Store builds the file name from id.toString. The .get fails the test
   * if the collection is gone.
   */
  def coll(id: String) = Store.get(Collection, id).get
  def names(path: String, as: (String, String) = alice) = body(go(req("GET", path, as))).as[List[Collection]].map(_.name)
  def ok(m: String, p: String) = assertEquals(s"$m $p", OK, status(json(m, p)))
  /**
   * Saves one text file and blob per (name, text) pair under a random author, and returns the
   * dataset's UUID, not a String.
   */
  def dataset(name: String, files: (String, String)*) = {
    val fs = files.toList.map { case (n, text) => val f = Store.save(File, File(UUID.generate(), n, "text/plain", text.length, UUID.generate(), new Date)); Store.putBlob(f.id, text.getBytes); f.id }
    Store.save(Dataset, Dataset(UUID.generate(), name, UUID.generate(), new Date, fs, Nil)).id
  }

  @Test def createAndGet() {
    val plain = mk("Plain", Json.obj("description" -> "d"))
    val inSpace = mk("Rooted", Json.obj("space" -> space.id))
    val child = mk("Child", Json.obj("parentId" -> inSpace), "/api/collections/newCollectionWithParent")
    assertEquals(JsString("d"), body(go(req("GET", s"/api/collections/$plain"))) \ "description")
    // Giving a space at creation makes the collection root in it, so both spaces and rootSpaces
    // hold it. A child created under it inherits spaces but not rootSpaces.
    assertEquals((List(space.id), List(space.id)), (coll(inSpace).spaces, coll(inSpace).rootSpaces))
    assertEquals((List(UUID(inSpace)), List(space.id), Nil), (coll(child).parents, coll(child).spaces, coll(child).rootSpaces))
    assertEquals(List(UUID(child)), coll(inSpace).children)
  }

  @Test def listingsAndFilters() {
    val old = mk("Old Maps")
    // Backdates Old Maps to epoch time zero, so the date filter and the newest-first order have a
    // clear oldest entry.
    Store.save(Collection, coll(old).copy(created = new Date(0)))
    mk("Maps", Json.obj("space" -> space.id))
    mk("Photos", Json.obj("parentId" -> old), "/api/collections/newCollectionWithParent")
    mk("Bob's", as = signedIn("bob@example.org"))
    assertEquals(List("Bob's", "Photos", "Maps", "Old Maps"), names("/api/collections"))
    // title matches as a case-insensitive substring, and exact=true requires the whole name.
    assertEquals(List("Maps", "Old Maps"), names("/api/collections?title=MAPS"))
    assertEquals(List("Maps"), names("/api/collections?title=maps&exact=true"))
    assertEquals(List("Old Maps"), names("/api/collections?date=2000-01-01"))
    assertEquals(List("Bob's", "Photos"), names("/api/collections?limit=2"))
    // canEdit leaves out the collection made under the other credentials.
    assertEquals(List("Photos", "Maps", "Old Maps"), names("/api/collections/canEdit"))
    // Without showAll the first entry is Photos, not Bob's, while showAll=true returns all four.
    assertEquals(List("Photos"), names("/api/collections/allCollections?limit=1"))
    assertEquals(4, names("/api/collections/allCollections?showAll=true").size)
    // Only Photos has a parent, so only it is missing from the top level. Only Maps is root in a
    // space.
    assertEquals(List("Bob's", "Maps", "Old Maps"), names("/api/collections/topLevelCollections"))
    assertEquals(List("Maps"), names("/api/collections/rootCollections"))
  }

  @Test def hierarchy() {
    val (a, b, c) = (mk("A"), mk("B"), mk("C"))
    ok("POST", s"/api/collections/$a/addSubCollection/$b")
    ok("POST", s"/api/collections/$b/addSubCollection/$c")
    // Adding an ancestor as a child, which would close a loop, or adding a collection to itself,
    // answers 400.
    assertEquals(BAD_REQUEST, status(json("POST", s"/api/collections/$c/addSubCollection/$a")))
    assertEquals(BAD_REQUEST, status(json("POST", s"/api/collections/$a/addSubCollection/$a")))
    assertEquals(JsArray(Seq(JsString(b))), body(go(req("GET", s"/api/collections/$a/getChildCollectionIds"))))
    assertEquals(List("B"), names(s"/api/collections/$a/getChildCollections"))
    assertEquals(JsArray(Seq(JsString(b))), body(go(req("GET", s"/api/collections/$c/getParentCollectionIds"))))
    assertEquals(List("A"), names(s"/api/collections/$b/getParentCollections"))
    val d = mk("D")
    // C cannot take itself or its current parent B, which leaves D and A, newest first. A cannot
    // take its descendants B and C.
    assertEquals(List("D", "A"), names(s"/api/collections/possibleParents?currentCollectionId=$c"))
    assertEquals(List("D"), names(s"/api/collections/possibleParents?currentCollectionId=$a"))
    ok("POST", s"/api/collections/$a/removeSubCollection/$b")
    assertEquals((Nil, Nil), (coll(a).children, coll(b).parents))
    // A second removal is 404 unless ignoreNotFound is set, and the value TRUE in capitals is
    // accepted.
    assertEquals(NOT_FOUND, status(json("POST", s"/api/collections/$a/removeSubCollection/$b")))
    ok("POST", s"/api/collections/$a/removeSubCollection/$b?ignoreNotFound=TRUE")
  }

  @Test def datasets() {
    val (a, b, ds) = (mk("A"), mk("B"), dataset("Run"))
    mk("C")
    ok("POST", s"/api/collections/$a/datasets/$ds")
    ok("POST", s"/api/collections/$b/datasets/$ds")
    assertEquals(List(UUID(ds.stringify)), coll(a).datasets)
    assertEquals(List("C"), names(s"/api/collections/datasetPossibleParents/$ds"))
    ok("POST", s"/api/collections/$a/datasetsRemove/$ds/False")
    ok("DELETE", s"/api/collections/$b/datasets/$ds")
    assertEquals((Nil, Nil), (coll(a).datasets, coll(b).datasets))
    // The link is already gone, so DELETE answers 404, while datasetsRemove with true still
    // answers 200.
    assertEquals(NOT_FOUND, status(json("DELETE", s"/api/collections/$a/datasets/$ds")))
    ok("POST", s"/api/collections/$a/datasetsRemove/$ds/true")
  }

  @Test def renameAndDescribe() {
    val a = mk("A")
    assertEquals(OK, status(json("PUT", s"/api/collections/$a/title", Json.obj("name" -> "B"))))
    assertEquals(OK, status(json("PUT", s"/api/collections/$a/description", Json.obj("description" -> "about B"))))
    assertEquals(("B", "about B"), (coll(a).name, coll(a).description))
  }

  @Test def trash() {
    val (a, b, c, d) = (mk("A"), mk("B"), mk("C"), mk("D"))
    ok("POST", s"/api/collections/$a/addSubCollection/$b")
    ok("POST", s"/api/collections/$a/remove")
    ok("DELETE", s"/api/collections/$b")
    ok("DELETE", s"/api/collections/$c")
    // Only D is listed, though A, B and C still exist in Store as trashed documents.
    assertEquals(List("D"), names("/api/collections"))
    // Trash lists the most recently trashed first, so limit=2 gives C, then B.
    assertEquals(List("C", "B"), names("/api/collections/listTrash?limit=2"))
    assertTrue(coll(a).trash && coll(a).dateMovedToTrash.isDefined)
    ok("PUT", s"/api/collections/restore/$c")
    assertFalse(coll(c).trash)
    // Moving A's trash date to epoch time zero makes it older than 30 days. The clear then purges
    // A and drops it from B's parents.
    Store.save(Collection, coll(a).copy(dateMovedToTrash = Some(new Date(0))))
    ok("DELETE", "/api/collections/clearOldCollectionsTrash?days=30")
    assertEquals((None, Nil), (Store.get(Collection, a), coll(b).parents))
    ok("DELETE", s"/api/collections/$d")
    ok("DELETE", "/api/collections/emptyTrash")
    // emptyTrash purged B and D, and C survives because it was restored.
    assertEquals(List("C"), Store.all(Collection).map(_.name))
  }

  @Test def spaces() {
    val (a, b) = (mk("A"), mk("B"))
    ok("POST", s"/api/collections/$a/rootFlag/${space.id}")
    assertEquals((List(space.id), List(space.id)), (coll(a).spaces, coll(a).rootSpaces))
    ok("POST", s"/api/collections/$a/unsetRootFlag/${space.id}")
    assertEquals((List(space.id), Nil), (coll(a).spaces, coll(a).rootSpaces))
    def allowed(c: String) = body(go(req("GET", s"/api/collections/$c/removeFromSpaceAllowed/${space.id}"))) \ "removeFromSpaceAllowed"
    assertEquals(JsBoolean(true), allowed(a))
    ok("POST", s"/api/collections/$a/addSubCollection/$b")
    ok("POST", s"/api/collections/$b/rootFlag/${space.id}")
    // Once B is nested under A and flagged as root in the same space, the endpoint reports that
    // removal is not allowed.
    assertEquals(JsBoolean(false), allowed(b))
  }

  @Test def followAndUnfollow() {
    val a = mk("A")
    ok("POST", s"/api/collections/$a/follow")
    assertEquals(List(coll(a).author), coll(a).followers)
    ok("POST", s"/api/collections/$a/unfollow")
    assertEquals(Nil, coll(a).followers)
  }

  @Test def downloadZipsTheFiles() {
    val (a, b) = (mk("A"), mk("B"))
    ok("POST", s"/api/collections/$a/datasets/${dataset("Run", "x.txt" -> "one", "y.txt" -> "two")}")
    ok("POST", s"/api/collections/$b/datasets/${dataset("Sub", "z.txt" -> "three")}")
    ok("POST", s"/api/collections/$a/addSubCollection/$b")
    val r = go(req("GET", s"/api/collections/$a/download?compression=9"))
    assertEquals(Some("application/zip"), contentType(r))
    val zip = new ZipInputStream(new java.io.ByteArrayInputStream(contentAsBytes(r)))
    // Reads entries until getNextEntry returns null, taking each entry's text from the stream,
    // which stops at the entry's end.
    val entries = Iterator.continually(zip.getNextEntry).takeWhile(_ != null).map(e => e.getName -> scala.io.Source.fromInputStream(zip).mkString).toMap
    // Dataset files sit under the dataset's name, and a subcollection's datasets also sit under
    // that subcollection's name. The downloaded collection's own name is not a prefix.
    assertEquals(Map("Run/x.txt" -> "one", "Run/y.txt" -> "two", "B/Sub/z.txt" -> "three"), entries)
  }

  @Test def attachPreview() {
    val (a, p) = (mk("A"), Store.save(Preview, Preview(UUID.generate(), "image/png")))
    ok("POST", s"/api/collections/$a/previews/${p.id}")
    assertEquals(List(p.id), coll(a).previews)
  }

  @Test def reindexCountsEntriesSent() {
    val (a, b) = (mk("A"), mk("B"))
    ok("POST", s"/api/collections/$a/datasets/${dataset("Run")}")
    ok("POST", s"/api/collections/$a/addSubCollection/$b")
    // Non-recursive indexing sends A and its dataset, 2 entries. Recursive indexing adds B, giving
    // 3.
    assertEquals(JsNumber(2), body(json("POST", s"/api/collections/$a/reindex?recursive=false")) \ "indexed")
    assertEquals(JsNumber(3), body(json("POST", s"/api/collections/$a/reindex")) \ "indexed")
    // Compared as a set, so this checks which names are indexed, not how often.
    assertEquals(Set("A", "B", "Run"), Store.all(services.SearchIndex).map(o => (o \ "name").as[String]).toSet)
  }

  @Test def errorPaths() {
    val a = mk("A")
    val unknown = UUID.generate()
    // These requests pass no credentials argument, and each expects 401.
    for ((m, p) <- Seq("POST" -> "/api/collections", "DELETE" -> s"/api/collections/$a", "GET" -> "/api/collections/canEdit", "GET" -> "/api/collections/listTrash"))
      assertEquals(s"$m $p", UNAUTHORIZED, status(go(req(m, p).withJsonBody(Json.obj("name" -> "x")))))
    // An id that was never saved must give 404 on each of these.
    for ((m, p) <- Seq("GET" -> s"/api/collections/$unknown", "POST" -> s"/api/collections/$a/datasets/$unknown", "PUT" -> s"/api/collections/restore/$unknown",
        "POST" -> s"/api/collections/$a/previews/$unknown", "GET" -> s"/api/collections/possibleParents?currentCollectionId=$unknown"))
      assertEquals(s"$m $p", NOT_FOUND, status(json(m, p)))
    assertEquals(NOT_FOUND, status(json("POST", "/api/collections", Json.obj("name" -> "x", "space" -> unknown))))
    // Each request is malformed: a missing name, a missing title field, an impossible date, a
    // child without parentId, compression 10, or a collection id that is not a UUID.
    for ((m, p, b) <- Seq(("POST", "/api/collections", Json.obj()), ("PUT", s"/api/collections/$a/title", Json.obj()),
        ("GET", "/api/collections?date=2020-13-45", Json.obj()), ("POST", "/api/collections/newCollectionWithParent", Json.obj("name" -> "x")),
        ("GET", s"/api/collections/$a/download?compression=10", Json.obj()), ("POST", "/api/collections/x/follow", Json.obj())))
      assertEquals(s"$m $p", BAD_REQUEST, status(json(m, p, b)))
  }
}
