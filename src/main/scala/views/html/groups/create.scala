/*
 * Renders the new-group form inside the main layout and posts it to submitNewGroup.
 */
package views.html.groups

import controllers.routes
import models._
import play.api.data.Form
import play.api.i18n.Messages
import play.api.mvc.Flash
import play.api.Play.current
import play.twirl.api._
import views.html.main

object create extends BaseScalaTemplate[Html, Format[Html]](HtmlFormat) {
  /**
   * The Flash and the user are implicit only for main, which shows flash alerts and the user's
   * name.
   */
  def apply(form: Form[(String, String)])(implicit flash: Flash, user: Option[User]): Html =
    // The form's values are written back, so rejected input reappears. Each error shows above the
    // fields as its key and translated message. Inserted strings pass through _display_, which
    // escapes them under HtmlFormat.
    _display_(main("New " + Messages("group.title")) { _display_(Seq[Any](format.raw("""
<h1>New """), _display_(Messages("group.title")), format.raw("""</h1>
<form method="POST" action=""""), _display_(routes.Groups.submitNewGroup()), format.raw("""">"""),
      form.errors.map(e => Seq[Any](format.raw("""
    <div class="alert alert-danger">"""), _display_(e.key + ": " + Messages(e.message)), format.raw("</div>"))), format.raw("""
    <div class="form-group">
        <label for="name">Name</label>
        <input type="text" class="form-control" id="name" name="name" value=""""), _display_(form("name").value), format.raw("""">
    </div>
    <div class="form-group">
        <label for="description">Description</label>
        <textarea class="form-control" id="description" name="description">"""), _display_(form("description").value), format.raw("""</textarea>
    </div>
    <button type="submit" class="btn btn-primary">Create</button>
</form>
"""))) })
}
