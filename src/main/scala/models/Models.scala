/*
 * Domain records and their JSON formats. Each companion is a Kind that tells Store which folder to
 * use and how to get the id that names the file. Entity ids are UUID values written as bare JSON
 * strings, and Documents covers kinds stored as raw JSON objects.
 */
package models

import java.util.Date
import play.api.libs.json._

/** A stored kind of document: the folder it lives in, how it is written, and its id. */
abstract class Kind[T](val name: String, val id: T => Any) { implicit val format: Format[T] }

/**
 * toString returns the raw string, so interpolation and Store's id + ".json" use it directly. A
 * String id therefore names the same file as the equal UUID.
 */
case class UUID(stringify: String) { override def toString = stringify }
object UUID {
  def generate() = UUID(java.util.UUID.randomUUID.toString)
  /**
   * Reads accepts any JSON string without checking its form, and Writes emits the plain string,
   * not an object.
   */
  implicit val format: Format[UUID] = Format(Reads.StringReads.map(UUID(_)), Writes((u: UUID) => JsString(u.stringify)))
}

case class User(id: UUID, fullName: String, email: String)
object User extends Kind[User]("users", _.id) { implicit val format: Format[User] = Json.format[User] }

/**
 * userList holds member ids, and Groups adds the creator to it when a group is created.
 */
case class Group(id: UUID, name: String, description: String, creator: UUID, created: Date, userList: List[UUID], spaces: List[UUID])
object Group extends Kind[Group]("groups", _.id) { implicit val format: Format[Group] = Json.format[Group] }

case class GroupInvite(id: UUID, groupId: UUID, email: String, message: Option[String], created: Date)
object GroupInvite extends Kind[GroupInvite]("groupinvites", _.id) { implicit val format: Format[GroupInvite] = Json.format[GroupInvite] }

case class Space(id: UUID, name: String)
object Space extends Kind[Space]("spaces", _.id) { implicit val format: Format[Space] = Json.format[Space] }

case class Dataset(id: UUID, name: String, author: UUID, created: Date, files: List[UUID], folders: List[UUID])
object Dataset extends Kind[Dataset]("datasets", _.id) { implicit val format: Format[Dataset] = Json.format[Dataset] }

case class File(id: UUID, filename: String, contentType: String, length: Long, author: UUID, created: Date)
object File extends Kind[File]("files", _.id) { implicit val format: Format[File] = Json.format[File] }

case class Preview(id: UUID, contentType: String)
object Preview extends Kind[Preview]("previews", _.id) { implicit val format: Format[Preview] = Json.format[Preview] }

case class Folder(id: UUID, name: String, parentDatasetId: UUID, parentId: UUID, parentType: String, files: List[UUID], folders: List[UUID])
object Folder extends Kind[Folder]("folders", _.id) { implicit val format: Format[Folder] = Json.format[Folder] }

/**
 * trash and dateMovedToTrash mark a collection as trashed while its document is kept.
 */
case class Collection(id: UUID, name: String, description: String, author: UUID, created: Date, datasets: List[UUID],
  parents: List[UUID], children: List[UUID], spaces: List[UUID], rootSpaces: List[UUID], followers: List[UUID],
  previews: List[UUID], trash: Boolean, dateMovedToTrash: Option[Date])
object Collection extends Kind[Collection]("collections", _.id) { implicit val format: Format[Collection] = Json.format[Collection] }

case class Logo(id: UUID, path: String, name: String, contentType: String, length: Long)
object Logo extends Kind[Logo]("logos", _.id) { implicit val format: Format[Logo] = Json.format[Logo] }

case class Thumbnail(id: UUID, filename: String, contentType: String, length: Long)
object Thumbnail extends Kind[Thumbnail]("thumbnails", _.id) { implicit val format: Format[Thumbnail] = Json.format[Thumbnail] }

/**
 * Comment has no Kind, so comments are stored only inside their Section's comments list.
 */
case class Comment(author: UUID, text: String, posted: Date)
object Comment { implicit val format: Format[Comment] = Json.format[Comment] }

/**
 * description and thumbnail_id start as None, and tags and comments start empty.
 */
case class Section(id: UUID, file_id: UUID, description: Option[String], tags: List[String], comments: List[Comment], thumbnail_id: Option[UUID])
object Section extends Kind[Section]("sections", _.id) { implicit val format: Format[Section] = Json.format[Section] }

case class ContextLD(id: UUID, contextName: String, context: JsValue)
object ContextLD extends Kind[ContextLD]("contexts", _.id) { implicit val format: Format[ContextLD] = Json.format[ContextLD] }

/** Documents kept as plain JSON objects with a string "id". */
class Documents(name: String) extends Kind[JsObject](name, o => (o \ "id").as[String]) {
  /**
   * Writes passes the object through unchanged, and Reads fails on anything that is not an object.
   * The id extractor given to Kind throws if "id" is missing or not a string.
   */
  implicit val format: Format[JsObject] = Format(Reads.JsObjectReads, Writes((o: JsObject) => o))
}
