/*
 * Stores named JSON contexts. Creating one requires sign-in plus both context_name and context
 * fields. Lookup by name returns the first match's raw context JSON, and lookup by id returns the
 * whole record.
 */
package api

import models.UUID
import play.api.libs.json.{JsValue, Json}
import play.api.mvc.Action
import services.Store

class ContextLD extends ApiController {
  private val Context = models.ContextLD

  def addContext = Authed { implicit request =>
    field[String]("context_name") { name => field[JsValue]("context") { context =>
      created(Store.save(Context, models.ContextLD(UUID.generate(), name, context)).id) } }
  }
  def getContextByName(name: String) = Action {
    Store.all(Context).find(_.contextName == name).map(c => Ok(c.context)).getOrElse(missing("context", name))
  }
  def getContextById(id: UUID) = Action { found(Context, id)(c => Ok(Json.toJson(c))) }
  def removeById(id: UUID) = Authed { found(Context, id) { _ => Store.remove(Context, id); success } }
}
