/*
 * JSON endpoints that create groups and edit their member and space lists. The creator becomes
 * both the author and the first member.
 */
package api

import java.util.Date
import models._
import play.api.libs.json.Json
import play.api.mvc.Action
import services.Store

class Groups extends ApiController {
  def createGroup = Authed { implicit request =>
    field[String]("name") { name => created(Store.save(Group, Group(UUID.generate(), name,
      opt[String]("description").getOrElse(""), request.user.id, new Date, List(request.user.id), Nil)).id) }
  }
  def listEveryGroup = Action { Ok(Json.toJson(Store.all(Group))) }

  /**
   * Saves the edited group only after both the group and the referenced user or space are found,
   * and a missing one gives 404. Additions use distinct, so repeats change nothing.
   */
  private def change[T](groupId: UUID, k: Kind[T], id: UUID)(f: Group => Group) = Authed {
    found(Group, groupId)(g => found(k, id) { _ => Store.save(Group, f(g)); success })
  }
  def addUser(userId: UUID, groupId: UUID) = change(groupId, User, userId)(g => g.copy(userList = (g.userList :+ userId).distinct))
  def removeUser(userId: UUID, groupId: UUID) = change(groupId, User, userId)(g => g.copy(userList = g.userList.filterNot(_ == userId)))
  def addGroupToSpace(groupId: UUID, spaceId: UUID) = change(groupId, Space, spaceId)(g => g.copy(spaces = (g.spaces :+ spaceId).distinct))
  def removeGroupFromSpace(groupId: UUID, spaceId: UUID) = change(groupId, Space, spaceId)(g => g.copy(spaces = g.spaces.filterNot(_ == spaceId)))
}
