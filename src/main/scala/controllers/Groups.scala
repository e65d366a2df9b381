package controllers

import models.UUID
import play.api.mvc._

class Groups extends Controller {
  def list(numPage: Int, size: Int, mode: String, owner: Option[String], nextPage: Int, prevPage: Int) = TODO
  def newGroup = TODO
  def submitNewGroup = TODO
  def listUser = TODO
  def getGroup(id: UUID, size: Int) = TODO
  def manageGroupUsers(id: UUID) = TODO
  def inviteToGroup(id: UUID) = TODO
}
