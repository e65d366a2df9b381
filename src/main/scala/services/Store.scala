/*
 * Keeps each entity as a JSON file in a folder per Kind, and raw bytes in one blobs folder shared
 * by all kinds, all under store.path or else data. There is no index or cache, so every call goes
 * to the filesystem.
 */
package services

import java.nio.file.Files
import models.Kind
import play.api.Play
import play.api.libs.json.Json

/** One JSON document an entity under <store.path>/<kind>/<id>.json, bytes under <store.path>/blobs/<id>. */
object Store {
  private def file(folder: String, name: Any) = {
    val dir = new java.io.File(Play.current.configuration.getString("store.path").getOrElse("data"), folder)
    // The folder is created on every call, so get and all also work on a kind that was never
    // saved.
    dir.mkdirs()
    new java.io.File(dir, name.toString)
  }
  private def read[T](k: Kind[T], f: java.io.File) = Json.parse(Files.readAllBytes(f.toPath)).as[T](k.format)

  def get[T](k: Kind[T], id: Any): Option[T] = Some(file(k.name, id + ".json")).filter(_.isFile).map(read(k, _))
  /**
   * The empty name resolves to the folder itself, and listFiles returns files in no set order.
   */
  def all[T](k: Kind[T]): List[T] = file(k.name, "").listFiles.toList.filter(_.getName.endsWith(".json")).map(read(k, _))
  /**
   * Overwrites the whole file, then returns t so that callers can chain .id.
   */
  def save[T](k: Kind[T], t: T): T = { Files.write(file(k.name, k.id(t) + ".json").toPath, Json.toJson(t)(k.format).toString.getBytes("UTF-8")); t }
  def remove[T](k: Kind[T], id: Any): Boolean = file(k.name, id + ".json").delete()

  def putBlob(id: Any, bytes: Array[Byte]) { Files.write(file("blobs", id).toPath, bytes) }
  def getBlob(id: Any): Option[Array[Byte]] = Some(file("blobs", id)).filter(_.isFile).map(f => Files.readAllBytes(f.toPath))
  def removeBlob(id: Any): Boolean = file("blobs", id).delete()
}
