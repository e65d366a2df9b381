package api

import models.UUID

class ContextLD extends ApiController {
  def addContext = TODO
  def getContextByName(name: String) = TODO
  def getContextById(id: UUID) = TODO
  def removeById(id: UUID) = TODO
}
