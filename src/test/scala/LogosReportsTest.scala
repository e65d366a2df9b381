/*
 * Tests the logo API and the CSV metrics reports. logo uploads image bytes under path "gui" and
 * name "top" and returns the id, and bytes reads a response body as a byte list. The logo test
 * shows that the path and name pair identifies a logo, while the reports test checks exact CSV
 * text, including quoting and timestamps.
 */
import java.util.Date
import models._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import services.Store

class LogosReportsTest extends Harness {
  /**
   * Every call to logo uses the same path and name, so repeated uploads address the same logo.
   */
  def logo(bytes: Byte*) = (body(upload("/api/logos", "image", bytes.toArray, Map("path" -> Seq("gui"), "name" -> Seq("top")))) \ "id").as[String]
  def bytes(path: String) = contentAsBytes(go(req("GET", path))).toList

  @Test def logos() {
    val id = logo(1, 2)
    // A second upload to gui/top returns the same id and replaces the bytes, so both blob routes
    // then give [3].
    assertEquals(id, logo(3))
    assertEquals((List[Byte](3), List[Byte](3)), (bytes(s"/api/logos/$id/blob"), bytes("/api/logos/gui/top/blob")))
    assertEquals(Some("image/png"), contentType(go(req("GET", s"/api/logos/$id/blob"))))
    assertEquals(1, body(go(req("GET", "/api/logos?path=gui&name=top"))).as[List[Logo]].size)
    assertEquals(Nil, body(go(req("GET", "/api/logos?name=bottom"))).as[List[Logo]])
    assertEquals(JsString("top"), body(go(req("GET", "/api/logos/gui/top"))) \ "name")
    assertEquals(OK, status(json("PUT", s"/api/logos/$id", Json.obj("name" -> "side"))))
    // The logo is renamed by id to "side", then moved to path "web" by addressing it as gui/side.
    assertEquals(OK, status(json("PUT", "/api/logos/gui/side", Json.obj("path" -> "web"))))
    assertEquals(JsString("web"), body(go(req("GET", s"/api/logos/$id"))) \ "path")
    assertEquals(OK, status(json("DELETE", "/api/logos/web/side")))
    // After deletion, a blob request with default= redirects to that default.
    assertEquals(Some("/fallback.png"), redirectLocation(go(req("GET", s"/api/logos/$id/blob?default=/fallback.png"))))
    val other = logo(4)
    assertEquals(OK, status(json("DELETE", s"/api/logos/$other")))
    assertEquals((None, None), (Store.get(Logo, other), Store.getBlob(other)))
  }

  @Test def reports() {
    val space = Store.save(Space, Space(UUID.generate(), "Lab, north"))
    // The quotes in the file name check CSV escaping: the expected field is quoted with the inner
    // quotes doubled.
    val file = Store.save(File, File(UUID.generate(), """say "hi".txt""", "text/plain", 5, UUID.generate(), new Date(0)))
    val ds = Store.save(Dataset, Dataset(UUID.generate(), "Run", file.author, new Date(0), List(file.id), Nil))
    val c = (body(json("POST", "/api/collections", Json.obj("name" -> "C", "space" -> space.id))) \ "id").as[String]
    json("POST", s"/api/collections/$c/datasets/${ds.id}")
    json("POST", "/api/groups/create", Json.obj("name" -> "G"))
    json("POST", s"/api/groups/${Store.all(Group).head.id}/addToSpace/${space.id}")
    val user = Store.all(User).head
    // The collection's creation time is set by the server, so the expected row formats it with
    // Instant.toString.
    val created = Store.get(Collection, c).get.created.toInstant
    // Dates at epoch 0 render as 1970-01-01T00:00:00Z, and "Lab, north" is quoted because it holds
    // a comma. Counts are 1 because each parent holds one child and the space is linked to one
    // collection and one group.
    val expected = Seq(
      s"""id,filename,author,created,length\n${file.id},"say ""hi"".txt",${file.author},1970-01-01T00:00:00Z,5\n""",
      s"id,name,author,created,files\n${ds.id},Run,${ds.author},1970-01-01T00:00:00Z,1\n",
      s"id,name,author,created,datasets\n$c,C,${user.id},$created,1\n",
      s"""id,name,collections,groups\n${space.id},"Lab, north",1,1\n""",
      s"id,fullName,email,collections,groups\n${user.id},alice,alice@example.org,1,1\n")
    for ((kind, text) <- Seq("files", "datasets", "collections", "spaces", "users").zip(expected)) {
      val r = go(req("GET", s"/api/reports/metrics/$kind"))
      assertEquals((Some("text/csv"), text), (contentType(r), contentAsString(r)))
    }
    // The combined report is the five reports joined in this order.
    assertEquals(expected.mkString, contentAsString(go(req("GET", "/api/reports/metrics"))))
  }

  @Test def errorPaths() {
    val id = logo(1)
    val unknown = UUID.generate()
    for ((m, p) <- Seq("PUT" -> s"/api/logos/$id", "DELETE" -> "/api/logos/gui/top"))
      assertEquals(s"$m $p", UNAUTHORIZED, status(go(req(m, p).withJsonBody(Json.obj("name" -> "x")))))
    // The last argument, Nil, sends the upload without credentials.
    assertEquals(UNAUTHORIZED, status(upload("/api/logos", "image", Array[Byte](1), Map("path" -> Seq("a"), "name" -> Seq("b")), Nil)))
    for ((m, p) <- Seq("GET" -> s"/api/logos/$unknown", "GET" -> s"/api/logos/$unknown/blob", "GET" -> "/api/logos/gui/none/blob",
        "PUT" -> "/api/logos/gui/none", "DELETE" -> s"/api/logos/$unknown"))
      assertEquals(s"$m $p", NOT_FOUND, status(json(m, p)))
    // One bad upload has no file part; the other has no "path" field.
    assertEquals(BAD_REQUEST, status(upload("/api/logos", "", Array(), Map("path" -> Seq("a"), "name" -> Seq("b")))))
    assertEquals(BAD_REQUEST, status(upload("/api/logos", "image", Array[Byte](1), Map("name" -> Seq("b")))))
  }
}
