package api

import models.UUID

class Sections extends ApiController {
  def add = TODO
  def get(id: UUID) = TODO
  def delete(id: UUID) = TODO
  def getTags(id: UUID) = TODO
  def addTags(id: UUID) = TODO
  def removeTags(id: UUID) = TODO
  def removeAllTags(id: UUID) = TODO
  def description(id: UUID) = TODO
  def comment(id: UUID) = TODO
  def attachThumbnail(id: UUID, thumbnail_id: UUID) = TODO
}
