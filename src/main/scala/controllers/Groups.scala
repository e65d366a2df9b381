/*
 * Web pages for browsing, creating and managing groups and their invites, rendered through the
 * groups templates. Page views use plain Action and need no sign-in. Creation, the personal list
 * and member management go through Authed, which answers 401 with a Basic challenge when no user
 * is signed in. The implicit user method supplies the Option[User] that the layout needs.
 */
package controllers

import java.util.Date
import models._
import play.api.data.Form
import play.api.data.Forms._
import play.api.mvc._
import services.{SignIn, Store}
import views.html.groups

class Groups extends Controller {
  object Authed extends SignedIn(Unauthorized("Sign in required").withHeaders(WWW_AUTHENTICATE -> "Basic"))
  implicit def user(implicit request: RequestHeader): Option[User] = SignIn.user(request)
  val groupForm = Form(tuple("name" -> nonEmptyText, "description" -> text))

  private def byName(gs: List[Group]) = gs.sortBy(_.name.toLowerCase)
  private def withGroup(id: UUID)(f: Group => Result) = Store.get(Group, id).map(f).getOrElse(NotFound(s"Group $id not found"))

  def list(numPage: Int, size: Int, mode: String, owner: Option[String], nextPage: Int, prevPage: Int) = Action { implicit request =>
    val all = byName(Store.all(Group).filter(g => owner.forall(_ == g.creator.stringify)))
    // A value of -1 in nextPage or prevPage means unset. nextPage wins, then prevPage, then
    // numPage.
    val page = Seq(nextPage, prevPage).find(_ != -1).getOrElse(numPage)
    // Pages are 1-based: with size 10, page 3 shows indexes 20 to 29.
    val shown = all.slice((page - 1) * size, page * size)
    val prev = if (page > 1) Some(routes.Groups.list(size = size, mode = mode, owner = owner, prevPage = page - 1)) else None
    // Next exists only if groups remain beyond this page. With 25 groups, size 10 and page 3, 30 <
    // 25 is false, so there is no link.
    val next = if (page * size < all.size) Some(routes.Groups.list(size = size, mode = mode, owner = owner, nextPage = page + 1)) else None
    Ok(groups.list(shown, prev, next))
  }

  def listUser = Authed { implicit request =>
    Ok(groups.list(byName(Store.all(Group).filter(_.userList.contains(request.user.id))), None, None))
  }

  def newGroup = Authed { implicit request => Ok(groups.create(groupForm)) }

  def submitNewGroup = Authed { implicit request =>
    groupForm.bindFromRequest.fold(errors => BadRequest(groups.create(errors)), { case (name, description) =>
      // The creator starts as the only member, and the group has no spaces.
      val group = Store.save(Group, Group(UUID.generate(), name, description, request.user.id, new Date, List(request.user.id), Nil))
      Redirect(routes.Groups.getGroup(group.id))
    })
  }

  def getGroup(id: UUID, size: Int) = Action { implicit request =>
    // Only the first size member ids are looked up, and ids with no stored user are dropped.
    withGroup(id)(g => Ok(groups.group(g, Store.get(User, g.creator), g.userList.take(size).flatMap(Store.get(User, _)))))
  }

  private def manage(form: Form[groupInviteData], g: Group)(implicit request: UserRequest[_]) = groups.groupUsers(form, g,
    Store.get(User, g.creator), g.userList.flatMap(Store.get(User, _)), Store.all(GroupInvite).filter(_.groupId == g.id).sortBy(_.created))

  def manageGroupUsers(id: UUID) = Authed { implicit request => withGroup(id)(g => Ok(manage(groupInviteData.form, g))) }

  def inviteToGroup(id: UUID) = Authed { implicit request =>
    withGroup(id)(g => groupInviteData.form.bindFromRequest.fold(errors => BadRequest(manage(errors, g)), data => {
      // Saves one invite per address, all sharing the same message.
      data.addresses.foreach(a => Store.save(GroupInvite, GroupInvite(UUID.generate(), id, a, data.message, new Date)))
      Redirect(routes.Groups.manageGroupUsers(id)).flashing("success" -> s"Invited ${data.addresses.mkString(", ")}")
    }))
  }
}
