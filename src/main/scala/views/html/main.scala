/*
 * Page layout shared by the group pages. It loads Bootstrap, jQuery and the /javascriptRoutes
 * script, shows a navbar with group links and the user's name, then flash alerts and the page
 * content.
 */
package views.html

import controllers.routes
import models.User
import play.api.mvc.Flash
import play.twirl.api._

object main extends BaseScalaTemplate[Html, Format[Html]](HtmlFormat) {
  /**
   * Callers need an implicit Flash and Option[User] in scope. With no signed-in user the navbar
   * text is empty. A success flash, such as the one inviteToGroup sets, shows above an error
   * flash, and both come before the content.
   */
  def apply(title: String)(content: Html)(implicit flash: Flash, user: Option[User]): Html = _display_(Seq[Any](format.raw("""<!DOCTYPE html>
<html>
<head>
    <title>"""), _display_(title), format.raw("""</title>
    <link rel="stylesheet" href="/webjars/bootstrap/3.4.1/css/bootstrap.min.css">
    <script src="/webjars/jquery/3.7.1/jquery.min.js"></script>
    <script src="/webjars/bootstrap/3.4.1/js/bootstrap.min.js"></script>
    <script src="/javascriptRoutes"></script>
</head>
<body>
<nav class="navbar navbar-default">
    <div class="container">
        <ul class="nav navbar-nav">
            <li><a href=""""), _display_(routes.Groups.list()), format.raw("""">All groups</a></li>
            <li><a href=""""), _display_(routes.Groups.listUser()), format.raw("""">My groups</a></li>
            <li><a href=""""), _display_(routes.Groups.newGroup()), format.raw("""">New group</a></li>
        </ul>
        <p class="navbar-text navbar-right">"""), _display_(user.map(_.fullName)), format.raw("""</p>
    </div>
</nav>
<div class="container">
"""), _display_(flash.get("success").map(m => Seq[Any](format.raw("""<div class="alert alert-success">"""), _display_(m), format.raw("</div>")))),
    _display_(flash.get("error").map(m => Seq[Any](format.raw("""<div class="alert alert-danger">"""), _display_(m), format.raw("</div>")))),
    _display_(content), format.raw("""
</div>
</body>
</html>
""")))
}
