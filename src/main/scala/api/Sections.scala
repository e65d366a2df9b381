/*
 * REST handlers for the sections of files: create, fetch and delete, plus edits to tags,
 * description, comments and thumbnail. Each edit passes a copy function for the stored Section to
 * update. The three tag actions share one helper and differ only in how they merge tags.
 */
package api

import java.util.Date
import models._
import play.api.libs.json.Json
import play.api.mvc._
import services.Store

class Sections extends ApiController {
  private def tags(id: UUID)(f: (List[String], List[String]) => List[String]) = Authed { implicit request =>
    // f receives the stored tags and the request's "tags" list and returns the list that replaces
    // them.
    field[List[String]]("tags")(given => update(Section, id)(s => s.copy(tags = f(s.tags, given))))
  }

  def add = Authed { implicit request =>
    // The file must exist. A new section has no tags, comments or thumbnail, and its description
    // is set only if one is given.
    field[UUID]("file_id")(fileId => found(File, fileId)(_ =>
      created(Store.save(Section, Section(UUID.generate(), fileId, opt[String]("description"), Nil, Nil, None)).id)))
  }
  def get(id: UUID) = Action { found(Section, id)(s => Ok(Json.toJson(s))) }
  def delete(id: UUID) = Authed { found(Section, id) { _ => Store.remove(Section, id); success } }
  def getTags(id: UUID) = Action { found(Section, id)(s => Ok(Json.obj("id" -> s.id, "tags" -> s.tags))) }
  /**
   * Keeps first occurrences in order: stored [a, b] plus given [b, c, c] gives [a, b, c].
   */
  def addTags(id: UUID) = tags(id)((old, given) => (old ++ given).distinct)
  /**
   * Drops every copy of each given tag, so stored [a, b, a] minus [a] gives [b]. Unknown tags are
   * ignored.
   */
  def removeTags(id: UUID) = tags(id)((old, given) => old.filterNot(given.contains))
  def removeAllTags(id: UUID) = Authed { update(Section, id)(_.copy(tags = Nil)) }
  def description(id: UUID) = Authed { implicit request =>
    field[String]("description")(d => update(Section, id)(_.copy(description = Some(d))))
  }
  def comment(id: UUID) = Authed { implicit request =>
    field[String]("text")(text => update(Section, id)(s => s.copy(comments = s.comments :+ Comment(request.user.id, text, new Date))))
  }
  def attachThumbnail(id: UUID, thumbnail_id: UUID) = Authed {
    found(Thumbnail, thumbnail_id)(_ => update(Section, id)(_.copy(thumbnail_id = Some(thumbnail_id))))
  }
}
