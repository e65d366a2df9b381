/*
 * Renders a bare fragment, without the main layout, with the invite form for one group and a table
 * of its existing invites.
 */
package views.html.groups

import controllers.{groupInviteData, routes}
import models._
import play.api.data.Form
import play.api.i18n.Messages
import play.api.Play.current
import play.twirl.api._

object groupInvitePage extends BaseScalaTemplate[Html, Format[Html]](HtmlFormat) {
  /**
   * Errors show only the translated message, not the field key. The addresses box shows the
   * submitted text, or the list joined with ", " when the form was filled from data. Invite dates
   * use Date.toString, and rows keep the order of the given list.
   */
  def apply(myForm: Form[groupInviteData], group: Group, invite: List[GroupInvite]): Html = _display_(Seq[Any](format.raw("""
<form method="POST" action=""""), _display_(routes.Groups.inviteToGroup(group.id)), format.raw("""">"""),
    myForm.errors.map(e => Seq[Any](format.raw("""
    <div class="alert alert-danger">"""), _display_(Messages(e.message)), format.raw("</div>"))), format.raw("""
    <div class="form-group">
        <label for="addresses">E-mail addresses, separated by commas</label>
        <input type="text" class="form-control" id="addresses" name="addresses" value=""""), _display_(myForm("addresses").value), format.raw("""">
    </div>
    <div class="form-group">
        <label for="message">Message</label>
        <textarea class="form-control" id="message" name="message">"""), _display_(myForm("message").value), format.raw("""</textarea>
    </div>
    <button type="submit" class="btn btn-primary">Invite</button>
</form>
<table class="table" id="group-invites">
    <tr><th>E-mail</th><th>Invited</th></tr>"""), invite.map { i => Seq[Any](format.raw("""
    <tr><td>"""), _display_(i.email), format.raw("</td><td>"), _display_(i.created.toString), format.raw("</td></tr>")) },
    format.raw("""
</table>
""")))
}
