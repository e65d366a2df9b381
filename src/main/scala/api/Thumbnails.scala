package api

import models.UUID

class Thumbnails extends ApiController {
  def uploadThumbnail = TODO
  def list = TODO
  def get(id: UUID) = TODO
  def removeThumbnail(id: UUID) = TODO
}
