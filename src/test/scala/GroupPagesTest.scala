/*
 * Drives the HTML group pages as a browser would: groups are created by posting the form, and
 * results are checked by searching the rendered HTML. create reads the new group's id from the
 * last path segment of the redirect, and bob is a second signed-in user, so the tests can tell one
 * caller's groups from another's. The tests cover paging, filtering by owner, the group page's
 * member list, the "my groups" list and inviting members. errorPaths checks the Basic challenge,
 * unknown groups and rejected form input, including that a rejected invite stores nothing.
 */
import org.junit.Assert._
import org.junit.Test
import play.api.test.Helpers._

class GroupPagesTest extends Harness {
  val bob = signedIn("bob@example.org")
  def create(name: String, as: (String, String) = alice) =
    // .get throws if the form post does not redirect, so a failed create ends the test here.
    redirectLocation(go(req("POST", "/groups/submitNewGroup", as).withFormUrlEncodedBody("name" -> name, "description" -> s"about $name"))).get.split("/").last
  def page(path: String, as: (String, String) = alice) = contentAsString(go(req("GET", path, as)))

  @Test def browseGroupsByPageAndOwner() {
    // The groups are created out of name order to show that the listing sorts them by name.
    Seq("C", "A", "B").foreach(create(_))
    create("D", bob)
    val first = page("/groups/list?size=2")
    assertTrue(first.indexOf(">A</a>") < first.indexOf(">B</a>"))
    assertFalse(first.contains(">C</a>") || first.contains("Previous"))
    // The next-page link is checked in its HTML-escaped form, with &amp; between the query
    // parameters.
    assertTrue(first.contains("/groups/list?size=2&amp;nextPage=2"))
    val second = page("/groups/list?size=2&nextPage=2&mode=tiles")
    // The second page holds C and D, even though bob created D, so the unfiltered list shows every
    // user's groups.
    assertTrue(second.contains(">C</a>") && second.contains(">D</a>") && !second.contains(">A</a>") && !second.contains("Next"))
    assertTrue(second.contains("/groups/list?size=2&amp;mode=tiles&amp;prevPage=1"))
    val bobId = services.Store.all(models.User).find(_.email == "bob@example.org").get.id
    val owned = page(s"/groups/list?owner=$bobId")
    assertTrue(owned.contains(">D</a>") && !owned.contains(">A</a>"))
  }

  @Test def createGroupFromTheForm() {
    assertTrue(page("/groups/new").contains("""action="/groups/submitNewGroup""""))
    val id = create("Lab")
    val g = services.Store.get(models.Group, id).get
    assertEquals(("Lab", "about Lab", List(g.creator)), (g.name, g.description, g.userList))
  }

  @Test def groupPageShowsSizeMembers() {
    val id = create("Lab")
    val g = services.Store.get(models.Group, id).get
    // Bob is appended to the member list straight in Store, without going through the invite flow.
    services.Store.save(models.Group, g.copy(userList = g.userList :+ services.SignIn.user(req("GET", "/", bob)).get.id))
    val html = page(s"/groups/getGroup/$id?size=1")
    assertTrue(html.contains("Lab") && html.contains("about Lab") && html.contains(s"/groups/$id/users"))
    // With size=1 only the first member is rendered; the name "alice" comes from the part of the
    // e-mail before '@', as SignIn creates it.
    assertTrue(html.contains("<li>alice</li>") && !html.contains("<li>bob</li>"))
  }

  @Test def myGroupsAreTheOnesIAmIn() {
    create("Mine")
    create("Theirs", bob)
    val html = page("/groups/listUser")
    assertTrue(html.contains(">Mine</a>") && !html.contains(">Theirs</a>"))
  }

  @Test def manageUsersRendersMembersAndInvites() {
    val id = create("Lab")
    val html = page(s"/groups/$id/users")
    assertTrue(html.contains("breadcrumb") && html.contains("#tab-home") && html.contains("#tab-invite"))
    assertTrue(html.contains("<td>alice@example.org</td><td><span class=\"label label-primary\">Creator</span>"))
    assertTrue(html.contains(s"""action="/groups/$id/invite""""))
  }

  @Test def inviteStoresOneInviteAnAddress() {
    val id = create("Lab")
    val r = go(req("POST", s"/groups/$id/invite", alice).withFormUrlEncodedBody("addresses" -> "c@example.org, d@example.org", "message" -> "hi"))
    assertEquals(Some(s"/groups/$id/users"), redirectLocation(r))
    assertEquals(Set("c@example.org", "d@example.org"), services.Store.all(models.GroupInvite).map(_.email).toSet)
    // The flash from the invite redirect is copied onto the follow-up GET, because a fake request
    // carries no cookies between calls.
    val html = contentAsString(go(req("GET", s"/groups/$id/users", alice).withFlash(flash(r).data.toSeq: _*)))
    assertTrue(html.contains("alert-success") && html.contains("<td>d@example.org</td>"))
  }

  @Test def errorPaths() {
    for (p <- Seq("/groups/new", "/groups/listUser")) {
      val r = go(req("GET", p))
      assertEquals(UNAUTHORIZED, status(r))
      // The 401 response also carries a Basic challenge header.
      assertEquals(Some("Basic"), header(WWW_AUTHENTICATE, r))
    }
    assertEquals(UNAUTHORIZED, status(go(req("POST", "/groups/submitNewGroup").withFormUrlEncodedBody("name" -> "x"))))
    val unknown = java.util.UUID.randomUUID
    assertEquals(NOT_FOUND, status(go(req("GET", s"/groups/getGroup/$unknown"))))
    assertEquals(NOT_FOUND, status(go(req("GET", s"/groups/$unknown/users", alice))))
    assertEquals(BAD_REQUEST, status(go(req("POST", "/groups/submitNewGroup", alice).withFormUrlEncodedBody("name" -> ""))))
    val id = create("Lab")
    // The inputs are a blank address list and a list in which "nobody" has no '@'.
    for (bad <- Seq("", "c@example.org, nobody")) {
      val r = go(req("POST", s"/groups/$id/invite", alice).withFormUrlEncodedBody("addresses" -> bad))
      assertEquals(BAD_REQUEST, status(r))
      assertTrue(contentAsString(r).contains("alert-danger"))
    }
    // No invite is stored, not even for the valid first address, so a rejected list saves nothing.
    assertEquals(Nil, services.Store.all(models.GroupInvite))
  }
}
