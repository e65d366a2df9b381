/*
 * Checks routing itself rather than any controller's logic: a sample path per controller must
 * resolve, an unknown path must not, and values that cannot be bound must give 400. It also checks
 * that a reverse-ref handler runs and that the JavaScript route script names the group pages.
 */
import org.junit.Assert._
import org.junit.Test
import play.api.mvc.EssentialAction
import play.api.test.FakeRequest
import play.api.test.Helpers._

class RouterTest extends Harness {
  val some = java.util.UUID.randomUUID

  @Test def eachControllerIsReached() {
    for ((m, p) <- Seq("GET" -> "/groups/list", "GET" -> "/api/groups/list", "POST" -> "/api/contexts", "GET" -> "/api/sensors",
        "GET" -> "/api/collections", "POST" -> s"/api/datasets/$some/newFolder", "GET" -> "/api/logos", "GET" -> "/api/reports/metrics",
        "POST" -> "/api/sections", "GET" -> "/api/thumbnails", "GET" -> "/javascriptRoutes"))
      // Any status but 404 shows that a route matched; 401 from these calls without credentials
      // also passes.
      assertNotEquals(s"$m $p", NOT_FOUND, status(go(FakeRequest(m, p))))
    // route returns None when no route matches the path.
    assertEquals(None, route(app, FakeRequest("GET", "/api/nothing")))
  }

  @Test def unboundValuesAnswer400() {
    // A non-UUID id segment and a non-numeric limit each fail binding and give 400.
    assertEquals(BAD_REQUEST, status(go(FakeRequest("GET", "/api/collections/not-a-uuid"))))
    assertEquals(BAD_REQUEST, status(go(FakeRequest("GET", "/api/collections?limit=many"))))
  }

  @Test def refRunsItsAction() {
    // Takes the Sensors.list handler from the reverse-ref router and runs it without routing a
    // request.
    val action = api.routes.ref.Sensors.list().handler.asInstanceOf[EssentialAction]
    assertEquals(OK, status(call(action, FakeRequest())))
  }

  @Test def javascriptRoutesNameTheGroupPages() {
    val js = go(FakeRequest("GET", "/javascriptRoutes"))
    assertEquals(Some("text/javascript"), contentType(js))
    assertTrue(contentAsString(js).contains("controllers.Groups.getGroup"))
  }
}
