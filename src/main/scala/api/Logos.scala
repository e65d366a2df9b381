/*
 * Logos are Logo records reachable by id or by a path and name pair, with their image bytes kept
 * as a blob under the record's id. Each public action looks up the logo one way and hands the
 * resulting Option to a shared helper that reads, serves, renames or deletes it.
 */
package api

import models._
import play.api.libs.json.Json
import play.api.mvc._
import services.Store

class Logos extends ApiController {
  private def at(path: String, name: String) = Store.all(Logo).find(l => l.path == path && l.name == name)
  private def one(logo: Option[Logo], what: Any)(f: Logo => Result) = logo.map(f).getOrElse(missing("logo", what))
  private def download(logo: Option[Logo], what: Any, default: Option[String]) = Action {
    // A missing logo redirects to the default URL when one is given, and otherwise gives 404.
    logo.map(l => Ok(Store.getBlob(l.id).get).as(l.contentType)).orElse(default.map(Redirect(_))).getOrElse(missing("logo", what))
  }
  /**
   * logo is by-name, so the lookup runs inside the action. Renaming reads optional path and name
   * fields and keeps the old value for any that is absent.
   */
  private def put(logo: => Option[Logo], what: Any) = Authed { implicit request =>
    one(logo, what) { l => Store.save(Logo, l.copy(path = opt[String]("path").getOrElse(l.path), name = opt[String]("name").getOrElse(l.name))); success }
  }
  private def delete(logo: => Option[Logo], what: Any) = Authed { one(logo, what) { l => Store.remove(Logo, l.id); Store.removeBlob(l.id); success } }

  def list(path: Option[String], name: Option[String]) = Action {
    Ok(Json.toJson(Store.all(Logo).filter(l => path.forall(_ == l.path) && name.forall(_ == l.name))))
  }
  def upload = Authed { implicit request =>
    val data = request.body.asMultipartFormData.map(_.dataParts).getOrElse(Map())
    (data.get("path").flatMap(_.headOption), data.get("name").flatMap(_.headOption)) match {
      case (Some(path), Some(name)) => filePart("image") { (_, contentType, bytes) =>
        // Uploading to an existing path and name reuses that logo's id, so the record and blob are
        // replaced rather than duplicated.
        val logo = Store.save(Logo, Logo(at(path, name).fold(UUID.generate())(_.id), path, name, contentType, bytes.length))
        Store.putBlob(logo.id, bytes)
        created(logo.id)
      }
      case _ => bad("path and name are required")
    }
  }
  def downloadId(id: UUID, default: Option[String]) = download(Store.get(Logo, id), id, default)
  def downloadPath(path: String, name: String, default: Option[String]) = download(at(path, name), s"$path/$name", default)
  def getId(id: UUID) = Action { one(Store.get(Logo, id), id)(l => Ok(Json.toJson(l))) }
  def getPath(path: String, name: String) = Action { one(at(path, name), s"$path/$name")(l => Ok(Json.toJson(l))) }
  def putId(id: UUID) = put(Store.get(Logo, id), id)
  def putPath(path: String, name: String) = put(at(path, name), s"$path/$name")
  def deleteId(id: UUID) = delete(Store.get(Logo, id), id)
  def deletePath(path: String, name: String) = delete(at(path, name), s"$path/$name")
}
