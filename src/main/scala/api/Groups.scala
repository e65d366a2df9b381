package api

import models.UUID

class Groups extends ApiController {
  def createGroup = TODO
  def listEveryGroup = TODO
  def addUser(userId: UUID, groupId: UUID) = TODO
  def removeUser(userId: UUID, groupId: UUID) = TODO
  def addGroupToSpace(groupId: UUID, spaceId: UUID) = TODO
  def removeGroupFromSpace(groupId: UUID, spaceId: UUID) = TODO
}
