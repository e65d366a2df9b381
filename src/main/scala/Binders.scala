/*
 * Lets routes bind UUID path parameters by parsing text into java.util.UUID, converting to and
 * from models.UUID through its string form.
 */
import play.api.mvc.PathBindable

object Binders {
  implicit val javaUUIDBinder: PathBindable[java.util.UUID] = new PathBindable.Parsing[java.util.UUID](
    java.util.UUID.fromString, _.toString, (key, e) => s"Cannot parse parameter $key as UUID: ${e.getMessage}")
  implicit val uuidBinder: PathBindable[models.UUID] =
    javaUUIDBinder.transform(u => models.UUID(u.toString), u => java.util.UUID.fromString(u.stringify))
}
