/*
 * Serves a script that defines a jsRoutes object exposing seven Groups actions, so browser code
 * can build their URLs.
 */
package controllers

import play.api.mvc._

class Application extends Controller {
  def javascriptRoutes = Action { implicit request =>
    val g = routes.javascript.Groups
    Ok(play.api.Routes.javascriptRouter("jsRoutes")(g.list, g.newGroup, g.submitNewGroup, g.listUser, g.getGroup,
      g.manageGroupUsers, g.inviteToGroup)).as("text/javascript")
  }
}
