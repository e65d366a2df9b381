/*
 * Exercises the dataset-folder, section and thumbnail JSON API through the application that
 * Harness starts, checking both the HTTP status and the records left in Store. Each test first
 * touches the lazy file and dataset, which creates them, then drives requests as alice through
 * small helpers that post JSON and read back the "id" field. The happy-path tests cover creating,
 * renaming, moving and deleting folders, and the section description, comments, tags and
 * thumbnail. errorPaths then maps each kind of bad call to its status: 401 without credentials,
 * 404 for an unknown or mismatched id, and 400 for a malformed body.
 */
import java.util.Date
import models._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import services.Store

class FoldersSectionsThumbnailsTest extends Harness {
  lazy val file = Store.save(File, File(UUID.generate(), "a.csv", "text/csv", 1, UUID.generate(), new Date))
  lazy val ds = Store.save(Dataset, Dataset(UUID.generate(), "Run", UUID.generate(), new Date, List(file.id), Nil)).id
  /**
   * as[String] throws if the response has no string "id", so a failed create ends the test here.
   */
  def id(r: scala.concurrent.Future[play.api.mvc.Result]) = (body(r) \ "id").as[String]
  /**
   * parentId is Any so that both the dataset's UUID and a folder id string can be passed; either
   * is sent as its toString.
   */
  def folder(name: String, parentId: Any, parentType: String = "folder") =
    id(json("POST", s"/api/datasets/$ds/newFolder", Json.obj("name" -> name, "parentId" -> parentId.toString, "parentType" -> parentType)))
  def get(f: String) = Store.get(Folder, f).get
  /**
   * The assertion message is "method path", which names the failing call.
   */
  def ok(m: String, p: String, b: JsValue = Json.obj()) = assertEquals(s"$m $p", OK, status(json(m, p, b)))
  def section() = id(json("POST", "/api/sections", Json.obj("file_id" -> file.id, "description" -> "intro")))
  def tags(s: String) = (body(go(req("GET", s"/api/sections/$s/tags"))) \ "tags").as[List[String]]

  @Test def folders() {
    val top = folder("Top", ds, "dataset")
    val sub = folder("Sub", top)
    // The top folder is listed under the dataset and the sub-folder under its parent folder, each
    // as a single UUID.
    assertEquals((List(UUID(top)), List(UUID(sub))), (Store.get(Dataset, ds).get.folders, get(top).folders))
    ok("PUT", s"/api/datasets/$ds/updateName/$sub", Json.obj("name" -> "Renamed"))
    // Sorting by parentType puts the "dataset" parent before the "folder" one, so Top comes before
    // the renamed Sub.
    assertEquals(List("Top", "Renamed"), body(go(req("GET", s"/api/datasets/$ds/folders"))).as[List[Folder]].sortBy(_.parentType).map(_.name))
    ok("POST", s"/api/datasets/$ds/moveFile/$sub/${file.id}")
    ok("DELETE", s"/api/datasets/$ds/deleteFolder/$top")
    // Deleting Top leaves no folder at all, Sub included, and the file that was moved into Sub is
    // listed once in the dataset's files.
    assertEquals((Nil, Nil, List(file.id)), (Store.all(Folder), Store.get(Dataset, ds).get.folders, Store.get(Dataset, ds).get.files))
  }

  @Test def moveFiles() {
    val (a, b) = (folder("A", ds, "dataset"), folder("B", ds, "dataset"))
    ok("POST", s"/api/datasets/$ds/moveFile/$a/${file.id}")
    ok("POST", s"/api/datasets/$ds/moveFile/$b/${file.id}")
    // Moving the file into B takes it out of A, so a file sits in one folder at a time.
    assertEquals((Nil, List(file.id)), (get(a).files, get(b).files))
    ok("POST", s"/api/datasets/$ds/moveToDataset/$b/${file.id}")
    assertEquals(Nil, get(b).files)
  }

  @Test def sections() {
    val s = section()
    ok("POST", s"/api/sections/$s/description", Json.obj("description" -> "changed"))
    ok("POST", s"/api/sections/$s/comments", Json.obj("text" -> "nice"))
    val got = body(go(req("GET", s"/api/sections/$s"))).as[Section]
    assertEquals((file.id, Some("changed"), List("nice")), (got.file_id, got.description, got.comments.map(_.text)))
    // The comment's author is the user that SignIn resolves from alice's Basic header.
    assertEquals(services.SignIn.user(req("GET", "/", alice)).map(_.id), got.comments.headOption.map(_.author))
    ok("DELETE", s"/api/sections/$s")
    assertEquals(None, Store.get(Section, s))
  }

  @Test def sectionTags() {
    val s = section()
    ok("POST", s"/api/sections/$s/tags", Json.obj("tags" -> List("a", "b", "c")))
    ok("POST", s"/api/sections/$s/tags", Json.obj("tags" -> List("b", "d")))
    // Tags from both posts are merged in first-seen order; the repeated "b" appears once.
    assertEquals(List("a", "b", "c", "d"), tags(s))
    ok("POST", s"/api/sections/$s/tags/remove", Json.obj("tags" -> List("a")))
    // Tags can be removed both by POST to tags/remove and by DELETE on tags.
    ok("DELETE", s"/api/sections/$s/tags", Json.obj("tags" -> List("b")))
    assertEquals(List("c", "d"), tags(s))
    ok("POST", s"/api/sections/$s/tags/remove_all")
    assertEquals(Nil, tags(s))
  }

  @Test def thumbnails() {
    // Harness names the part a.png with type image/png, which the listing and blob assertions
    // below rely on.
    val t = id(upload("/api/fileThumbnail", "File", Array[Byte](1, 2, 3)))
    assertEquals(List("a.png"), body(go(req("GET", "/api/thumbnails"))).as[List[Thumbnail]].map(_.filename))
    val blob = go(req("GET", s"/api/thumbnails/$t/blob"))
    assertEquals((Some("image/png"), List[Byte](1, 2, 3)), (contentType(blob), contentAsBytes(blob).toList))
    val s = section()
    ok("POST", s"/api/sections/$s/thumbnails/$t")
    assertEquals(Some(UUID(t)), Store.get(Section, s).get.thumbnail_id)
    ok("DELETE", s"/api/thumbnails/$t")
    // Deleting a thumbnail removes both its record and its stored bytes.
    assertEquals((None, None), (Store.get(Thumbnail, t), Store.getBlob(t)))
  }

  @Test def errorPaths() {
    val f = folder("F", ds, "dataset")
    val other = Store.save(Dataset, Dataset(UUID.generate(), "Other", UUID.generate(), new Date, Nil, Nil)).id
    val unknown = UUID.generate()
    // None of these requests has an Authorization header, so each must answer 401 even though it
    // carries a JSON body.
    for ((m, p) <- Seq("POST" -> s"/api/datasets/$ds/newFolder", "DELETE" -> s"/api/datasets/$ds/deleteFolder/$f", "POST" -> "/api/sections",
        "POST" -> s"/api/sections/$unknown/tags", "DELETE" -> s"/api/thumbnails/$unknown"))
      assertEquals(s"$m $p", UNAUTHORIZED, status(go(req(m, p).withJsonBody(Json.obj("name" -> "x")))))
    // as = Nil sends the multipart upload with no headers, so no credentials.
    assertEquals(UNAUTHORIZED, status(upload("/api/fileThumbnail", "File", Array[Byte](1), as = Nil)))
    // The cases are: an unknown dataset; a folder that belongs to another dataset; an unknown
    // file; a file that was never moved into f; a section for an unknown file; an unknown section;
    // an unknown thumbnail; and an unknown blob.
    for ((m, p, b) <- Seq(("POST", s"/api/datasets/$unknown/newFolder", Json.obj("name" -> "x", "parentId" -> unknown, "parentType" -> "dataset")),
        ("POST", s"/api/datasets/$other/newFolder", Json.obj("name" -> "x", "parentId" -> f, "parentType" -> "folder")),
        ("PUT", s"/api/datasets/$other/updateName/$f", Json.obj("name" -> "x")), ("POST", s"/api/datasets/$ds/moveFile/$f/$unknown", Json.obj()),
        ("POST", s"/api/datasets/$ds/moveToDataset/$f/${file.id}", Json.obj()), ("POST", "/api/sections", Json.obj("file_id" -> unknown)),
        ("GET", s"/api/sections/$unknown", Json.obj()), ("POST", s"/api/sections/${section()}/thumbnails/$unknown", Json.obj()),
        ("GET", s"/api/thumbnails/$unknown/blob", Json.obj())))
      assertEquals(s"$m $p", NOT_FOUND, status(json(m, p, b)))
    // 400 cases: a folder without a name, an unsupported parentType, and a section with no fields.
    for ((p, b) <- Seq(s"/api/datasets/$ds/newFolder" -> Json.obj("parentId" -> f, "parentType" -> "folder"),
        s"/api/datasets/$ds/newFolder" -> Json.obj("name" -> "x", "parentId" -> f, "parentType" -> "box"), "/api/sections" -> Json.obj()))
      assertEquals(p, BAD_REQUEST, status(json("POST", p, b)))
    // An empty part name makes upload send no file part at all.
    assertEquals(BAD_REQUEST, status(upload("/api/fileThumbnail", "", Array())))
  }
}
