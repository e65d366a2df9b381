/*
 * Shared helpers for the JSON API controllers. They provide an Authed action that answers 401 JSON
 * when no one is signed in, fixed JSON result shapes, and wrappers that look up stored records or
 * read JSON and multipart fields. When something is absent, these wrappers answer 404 or 400
 * instead of running their continuation.
 */
package api

import controllers.SignedIn
import models.{Kind, UUID}
import play.api.libs.json._
import play.api.mvc._
import services.Store

trait ApiController extends Controller {
  object Authed extends SignedIn(Unauthorized(Json.obj("status" -> "Not signed in")))
  def success = Ok(Json.obj("status" -> "success"))
  def created(id: UUID) = Ok(Json.obj("id" -> id))
  def bad(why: String) = BadRequest(Json.obj("status" -> why))
  def missing(what: String, id: Any) = NotFound(Json.obj("status" -> s"$what $id not found"))
  def found[T](k: Kind[T], id: Any)(f: T => Result): Result = Store.get(k, id).map(f).getOrElse(missing(k.name, id))
  /**
   * Yields None when the body is not JSON, and also when the field is absent or cannot be read as
   * T.
   */
  def opt[T: Reads](name: String)(implicit r: Request[AnyContent]): Option[T] = r.body.asJson.flatMap(j => (j \ name).asOpt[T])
  def update[T](k: Kind[T], id: Any)(f: T => T): Result = found(k, id) { t => Store.save(k, f(t)); success }
  def filePart(name: String)(f: (String, String, Array[Byte]) => Result)(implicit r: Request[AnyContent]): Result =
    r.body.asMultipartFormData.flatMap(_.file(name)).map(p => f(p.filename, p.contentType.getOrElse("application/octet-stream"),
      java.nio.file.Files.readAllBytes(p.ref.file.toPath))).getOrElse(bad(s"$name is missing"))
  def field[T: Reads](name: String)(f: T => Result)(implicit r: Request[AnyContent]): Result = opt[T](name).map(f).getOrElse(bad(s"$name is missing or bad"))
}
