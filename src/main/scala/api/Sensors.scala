/*
 * Keeps sensors as free-form JSON objects in the "sensors" folder and serves add, list,
 * field-match search, get and delete.
 */
package api

import models.UUID
import play.api.libs.json._
import play.api.mvc.Action
import services.Store

object Sensors extends ApiController {
  object Sensor extends models.Documents("sensors")

  def add = Authed { request =>
    request.body.asJson match {
      case Some(o: JsObject) if o.keys("name") => val id = UUID.generate(); Store.save(Sensor, o + ("id" -> JsString(id.stringify))); created(id)
      case _ => bad("name is missing")
    }
  }
  def list = Action { Ok(Json.toJson(Store.all(Sensor))) }
  def search = Action { request =>
    def text(v: JsValue) = v match { case JsString(s) => Some(s); case _: JsUndefined => None; case other => Some(other.toString) }
    // Every query parameter must equal the sensor's field as text. Strings compare raw and other
    // values as JSON text, so ?count=3 matches 3. Missing fields never match, and a request with
    // no parameters returns all sensors.
    Ok(Json.toJson(Store.all(Sensor).filter(s => request.queryString.forall { case (k, vs) => vs.forall(v => text(s \ k) == Some(v)) })))
  }
  def get(id: String) = Action { found(Sensor, id)(Ok(_)) }
  def delete(id: String) = Authed { found(Sensor, id) { _ => Store.remove(Sensor, id); success } }
}
