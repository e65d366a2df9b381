/*
 * Renders a list of groups, each linking to its page and followed by its description, plus
 * Previous and Next pager links.
 */
package views.html.groups

import controllers.routes
import models._
import play.api.i18n.Messages
import play.api.mvc.{Call, Flash}
import play.api.Play.current
import play.twirl.api._
import views.html.main

object list extends BaseScalaTemplate[Html, Format[Html]](HtmlFormat) {
  /**
   * prev and next come from Groups.list. When either is None its pager item is left out, so a
   * single page gets an empty pager list. The title is the group.title message plus s.
   */
  def apply(groups: List[Group], prev: Option[Call], next: Option[Call])(implicit flash: Flash, user: Option[User]): Html =
    _display_(main(Messages("group.title") + "s") { _display_(Seq[Any](format.raw("""
<h1>"""), _display_(Messages("group.title")), format.raw("""s</h1>
<ul class="list-group" id="groups">"""), groups.map(g => Seq[Any](format.raw("""
    <li class="list-group-item"><a href=""""), _display_(routes.Groups.getGroup(g.id)), format.raw("""">"""), _display_(g.name),
      format.raw("</a> "), _display_(g.description), format.raw("</li>"))), format.raw("""
</ul>
<ul class="pager">"""), prev.map(c => Seq[Any](format.raw("""<li class="previous"><a href=""""), _display_(c), format.raw("""">Previous</a></li>"""))),
      next.map(c => Seq[Any](format.raw("""<li class="next"><a href=""""), _display_(c), format.raw("""">Next</a></li>"""))), format.raw("""</ul>
"""))) })
}
