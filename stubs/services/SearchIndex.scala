// Stand-in for the search server: keeps each entry it is sent as an `index` document.
package services

import play.api.libs.json.Json

object SearchIndex extends models.Documents("index") {
  def index(kind: String, id: models.UUID, name: String, description: String) {
    Store.save(this, Json.obj("kind" -> kind, "id" -> id.stringify, "name" -> name, "description" -> description))
  }
}
