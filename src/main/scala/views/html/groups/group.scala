/*
 * Shows one group's page inside the main layout: name, description, creator, member names and a
 * link to member management.
 */
package views.html.groups

import controllers.routes
import models._
import play.api.i18n.Messages
import play.api.mvc.Flash
import play.api.Play.current
import play.twirl.api._
import views.html.main

object group extends BaseScalaTemplate[Html, Format[Html]](HtmlFormat) {
  def apply(group: Group, creator: Option[User], members: List[User])(implicit flash: Flash, user: Option[User]): Html =
    // A missing creator renders an empty span. Members appear in the order given, which Groups
    // takes from userList.
    _display_(main(group.name) { _display_(Seq[Any](format.raw("""
<h1>"""), _display_(Messages("group.title")), format.raw(" "), _display_(group.name), format.raw("""</h1>
<p id="description">"""), _display_(group.description), format.raw("""</p>
<p>Created by <span id="creator">"""), _display_(creator.map(_.fullName)), format.raw("""</span></p>
<h2>Members</h2>
<ul id="members">"""), members.map(u => Seq[Any](format.raw("<li>"), _display_(u.fullName), format.raw("</li>"))), format.raw("""
</ul>
<a class="btn btn-default" href=""""), _display_(routes.Groups.manageGroupUsers(group.id)), format.raw("""">Manage users</a>
"""))) })
}
