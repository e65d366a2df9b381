/*
 * Covers the JSON API for groups, JSON-LD contexts and sensors, creating records by POST as alice
 * and checking them through the API and Store. userId signs a caller in through SignIn, which
 * creates the user on first sight, so a member id can be taken without calling any endpoint.
 * errorPaths checks for each area that a call without credentials gets 401, an unknown id gets
 * 404, and a missing required field gets 400 with a non-empty status message.
 */
import models._
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import play.api.test.Helpers._
import services.Store

class GroupsContextsSensorsTest extends Harness {
  def createGroup() = (body(json("POST", "/api/groups/create", Json.obj("name" -> "Lab"))) \ "id").as[String]
  def group(id: String) = Store.get(Group, id).get
  /**
   * The request is never sent; SignIn resolves the header, creating the user with this e-mail if
   * it does not exist yet.
   */
  def userId(email: String) = services.SignIn.user(req("GET", "/", signedIn(email))).get.id

  @Test def createAndListGroups() {
    val id = createGroup()
    val listed = body(go(req("GET", "/api/groups/list"))).as[List[Group]]
    assertEquals(List(id), listed.map(_.id.stringify))
    assertEquals(List(listed.head.creator), listed.head.userList)
    // The creator is the first member and is the signed-in caller.
    assertEquals(userId("alice@example.org"), listed.head.creator)
  }

  @Test def addAndRemoveMembers() {
    val id = createGroup()
    val bob = userId("bob@example.org")
    // Both adds report success, yet the check below finds bob listed once after alice.
    for (_ <- 1 to 2) assertEquals(JsString("success"), body(json("POST", s"/api/groups/$id/addUser/$bob")) \ "status")
    assertEquals(List(userId("alice@example.org"), bob), group(id).userList)
    json("POST", s"/api/groups/$id/removeUser/$bob")
    assertFalse(group(id).userList.contains(bob))
  }

  @Test def addAndRemoveFromSpace() {
    val id = createGroup()
    val space = Store.save(Space, Space(UUID.generate(), "S"))
    json("POST", s"/api/groups/$id/addToSpace/${space.id}")
    assertEquals(List(space.id), group(id).spaces)
    json("POST", s"/api/groups/$id/removeFromSpace/${space.id}")
    assertEquals(Nil, group(id).spaces)
  }

  @Test def jsonLdContexts() {
    val context = Json.obj("@vocab" -> "http://schema.org/")
    val id = (body(json("POST", "/api/contexts", Json.obj("context_name" -> "dc", "context" -> context))) \ "id").as[String]
    // Fetching by context name returns the stored context object exactly as it was posted.
    assertEquals(context, body(go(req("GET", "/api/contexts/dc/context.json"))))
    assertEquals(JsString("dc"), body(go(req("GET", s"/api/contexts/$id"))) \ "contextName")
    assertEquals(OK, status(json("DELETE", s"/api/contexts/$id")))
    assertEquals(NOT_FOUND, status(go(req("GET", s"/api/contexts/$id"))))
  }

  @Test def sensors() {
    val id = (body(json("POST", "/api/sensors", Json.obj("name" -> "t1", "depth" -> 5))) \ "id").as[String]
    json("POST", "/api/sensors", Json.obj("name" -> "t2", "depth" -> 7))
    assertEquals(2, body(go(req("GET", "/api/sensors"))).as[List[JsObject]].size)
    assertEquals(JsString("t1"), body(go(req("GET", s"/api/sensors/$id"))) \ "name")
    // Search must match both depth and name: depth 5 with name t2 returns nothing.
    val found = body(go(req("GET", "/api/sensors/search?depth=5&name=t1"))).as[List[JsObject]]
    assertEquals(List(JsString(id)), found.map(_ \ "id"))
    assertEquals(Nil, body(go(req("GET", "/api/sensors/search?depth=5&name=t2"))).as[List[JsObject]])
    assertEquals(OK, status(json("DELETE", s"/api/sensors/$id")))
    assertEquals(NOT_FOUND, status(go(req("GET", s"/api/sensors/$id"))))
  }

  @Test def errorPaths() {
    val id = createGroup()
    val unknown = UUID.generate()
    // None of these calls sends credentials, so each must answer 401.
    for ((m, p) <- Seq("POST" -> "/api/groups/create", "POST" -> s"/api/groups/$id/addUser/$unknown", "POST" -> "/api/contexts",
        "DELETE" -> s"/api/contexts/$unknown", "POST" -> "/api/sensors", "DELETE" -> "/api/sensors/x"))
      assertEquals(s"$m $p", UNAUTHORIZED, status(go(req(m, p).withJsonBody(Json.obj("name" -> "x")))))
    // These cases cover an unknown user, an unknown group, an unknown space, an unknown context
    // name and an unknown sensor id.
    for ((m, p) <- Seq("POST" -> s"/api/groups/$id/addUser/$unknown", "POST" -> s"/api/groups/$unknown/addUser/${userId("alice@example.org")}",
        "POST" -> s"/api/groups/$id/addToSpace/$unknown", "GET" -> "/api/contexts/nope/context.json", "GET" -> "/api/sensors/nope", "DELETE" -> "/api/sensors/nope"))
      assertEquals(s"$m $p", NOT_FOUND, status(json(m, p)))
    // The 400 cases are a group without a name, a context without a context document, and a sensor
    // without a name.
    for ((p, b) <- Seq("/api/groups/create" -> Json.obj(), "/api/contexts" -> Json.obj("context_name" -> "x"), "/api/sensors" -> Json.obj("depth" -> 1))) {
      val r = json("POST", p, b)
      assertEquals(p, BAD_REQUEST, status(r))
      assertTrue((body(r) \ "status").as[String].nonEmpty)
    }
  }
}
