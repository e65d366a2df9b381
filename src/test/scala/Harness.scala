/*
 * Gives each test a running application and helpers to send requests to it. @Before starts a
 * FakeApplication whose store path is a new temporary directory, and @After stops it. req, go and
 * json build and await routed requests, with alice as the default caller. upload builds multipart
 * requests.
 */
import java.nio.file.Files
import org.junit.{After, Before}
import play.api.http.Writeable
import play.api.libs.json.{JsValue, Json}
import play.api.libs.Files.TemporaryFile
import play.api.mvc._
import play.api.mvc.MultipartFormData.FilePart
import play.api.test.Helpers._
import play.api.test.{FakeApplication, FakeRequest}
import scala.concurrent.{Await, Future}
import scala.concurrent.duration._

/** A started application over a fresh store for each test, and a signed-in caller. */
abstract class Harness {
  var app: FakeApplication = _
  @Before def startApp() {
    // A new temporary directory per test means no records carry over from one test to the next.
    app = FakeApplication(additionalConfiguration = Map("store.path" -> Files.createTempDirectory("store").toString))
    play.api.Play.start(app)
  }
  @After def stopApp() { play.api.Play.stop() }

  /**
   * The password is fixed at "x"; SignIn reads only the part before ':'.
   */
  def signedIn(email: String) = "Authorization" -> ("Basic " + java.util.Base64.getEncoder.encodeToString(s"$email:x".getBytes))
  val alice = signedIn("alice@example.org")
  def req(method: String, path: String, headers: (String, String)*) = FakeRequest(method, path).withHeaders(headers: _*)
  /**
   * Waits up to ten seconds for the result. route(...).get throws when no route matches the
   * request.
   */
  def go[T: Writeable](r: FakeRequest[T]): Future[Result] = Await.ready(route(app, r).get, 10.seconds)
  def json(method: String, path: String, body: JsValue = Json.obj(), as: (String, String) = alice) = go(req(method, path, as).withJsonBody(body))
  def body(f: Future[Result]): JsValue = contentAsJson(f)
  def upload(path: String, part: String, bytes: Array[Byte], data: Map[String, Seq[String]] = Map(), as: Seq[(String, String)] = Seq(alice)) = {
    val file = TemporaryFile("upload", ".bin")
    java.nio.file.Files.write(file.file.toPath, bytes)
    // Every file part is named a.png with type image/png; an empty part name sends the form with
    // no file.
    val files = if (part.isEmpty) Nil else Seq(FilePart(part, "a.png", Some("image/png"), file))
    val r = FakeRequest("POST", path).withHeaders(as: _*).withBody[AnyContent](AnyContentAsMultipartFormData(MultipartFormData(data, files, Nil, Nil)))
    // Finds the routed handler and calls it as an Action with the multipart AnyContent body,
    // instead of going through route.
    Await.ready(app.routes.get.handlerFor(r).get.asInstanceOf[Action[AnyContent]](r), 10.seconds)
  }
}
