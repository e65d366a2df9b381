/*
 * Uploads, lists, serves and removes thumbnails. The metadata is kept as a Thumbnail document and
 * the bytes as a blob under the same id.
 */
package api

import models._
import play.api.libs.json.Json
import play.api.mvc._
import services.Store

class Thumbnails extends ApiController {
  def uploadThumbnail = Authed { implicit request =>
    filePart("File") { (filename, contentType, bytes) =>
      val t = Store.save(Thumbnail, Thumbnail(UUID.generate(), filename, contentType, bytes.length))
      Store.putBlob(t.id, bytes)
      created(t.id)
    }
  }
  def list = Action { Ok(Json.toJson(Store.all(Thumbnail))) }
  def get(id: UUID) = Action { found(Thumbnail, id)(t => Ok(Store.getBlob(id).get).as(t.contentType)) }
  /**
   * Removes the document and the blob together, so no bytes stay behind in the blob folder.
   */
  def removeThumbnail(id: UUID) = Authed { found(Thumbnail, id) { _ => Store.remove(Thumbnail, id); Store.removeBlob(id); success } }
}
