/*
 * Renders a bare table of group users, without the main layout, marking the creator.
 */
package views.html.groups

import models._
import play.twirl.api._

object groupEditUsers extends BaseScalaTemplate[Html, Format[Html]](HtmlFormat) {
  /**
   * The Creator label goes on the row whose id equals the creator's. With creator None, no row is
   * marked.
   */
  def apply(group: Group, creator: Option[User], userList: List[User]): Html = _display_(Seq[Any](format.raw("""
<table class="table" id="group-users">
    <tr><th>Name</th><th>E-mail</th><th></th></tr>"""), userList.map { u => Seq[Any](format.raw("""
    <tr><td>"""), _display_(u.fullName), format.raw("</td><td>"), _display_(u.email), format.raw("</td><td>"),
      if (creator.exists(_.id == u.id)) format.raw("""<span class="label label-primary">Creator</span>""") else "", format.raw("</td></tr>")) },
    format.raw("""
</table>
""")))
}
