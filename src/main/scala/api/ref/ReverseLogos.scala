/*
 * Builds reverse handler references for the logo API, one per route, for callers that need to know
 * which controller action serves a URL. Each method pairs a call to the matching action on the
 * resolved controller with a HandlerDef that records the controller and method names, parameter
 * classes, HTTP verb, a comment string and the URL pattern. Every pattern starts with the imported
 * routes prefix, renamed here to _prefix. The methods share no state and can be called in any
 * order.
 */
import Routes.{ prefix => _prefix }

import models.UUID
import play.core.Router.HandlerDef

package api.ref {

// Each reference resolves the Logos controller through the running application's global settings,
// falling back to the default global when no application is started.
class ReverseLogos {

  /**
   * The pattern has two dynamic segments, each matching one or more non-slash characters. So a
   * path value containing "/" cannot fill the path segment; with prefix "/", a request to
   * /api/logos/a/b maps path to "a" and name to "b".
   */
  def deletePath(path: String, name: String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).deletePath(path, name),
    HandlerDef(this.getClass.getClassLoader, "", "api.Logos", "deletePath", Seq(classOf[String], classOf[String]), "DELETE", """""", _prefix + """api/logos/$path<[^/]+>/$name<[^/]+>""")
  )
                      

  /**
   * Shares the pattern api/logos with list; only the verb, POST here and GET there, tells the two
   * routes apart.
   */
  def upload(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).upload(),
    HandlerDef(this.getClass.getClassLoader, "", "api.Logos", "upload", Seq(), "POST", """""", _prefix + """api/logos""")
  )
                      

  /**
   * The trailing /blob segment separates this route from getId, which uses the same one-segment id
   * pattern. The parameter classes are erased, so Option[String] is recorded only as Option.
   */
  def downloadId(id: UUID, default: Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).downloadId(id, default),
    HandlerDef(this.getClass.getClassLoader, "", "api.Logos", "downloadId", Seq(classOf[UUID], classOf[Option[String]]), "GET", """""", _prefix + """api/logos/$id<[^/]+>/blob""")
  )
                      

  /**
   * This is the only definition with a non-empty comment string; the banner text is carried
   * verbatim in the HandlerDef.
   */
  def list(path: Option[String], name: Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).list(path, name),
    HandlerDef(this.getClass.getClassLoader, "", "api.Logos", "list", Seq(classOf[Option[String]], classOf[Option[String]]), "GET", """ ----------------------------------------------------------------------
 LOGOS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/logos""")
  )
                      

  /**
   * Uses the same single-segment pattern as putId and getId, differing only in the DELETE verb.
   */
  def deleteId(id: UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).deleteId(id),
    HandlerDef(this.getClass.getClassLoader, "", "api.Logos", "deleteId", Seq(classOf[UUID]), "DELETE", """""", _prefix + """api/logos/$id<[^/]+>""")
  )
                      

  /**
   * A one-segment id route; the id is a models.UUID, not a plain String.
   */
  def putId(id: UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).putId(id),
    HandlerDef(this.getClass.getClassLoader, "", "api.Logos", "putId", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/logos/$id<[^/]+>""")
  )
                      

  /**
   * The three-segment pattern ending in /blob keeps this route apart from getPath.
   */
  def downloadPath(path: String, name: String, default: Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).downloadPath(path, name, default),
    HandlerDef(this.getClass.getClassLoader, "", "api.Logos", "downloadPath", Seq(classOf[String], classOf[String], classOf[Option[String]]), "GET", """""", _prefix + """api/logos/$path<[^/]+>/$name<[^/]+>/blob""")
  )
                      

  /**
   * One segment after api/logos selects this route, while two segments select getPath.
   */
  def getId(id: UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).getId(id),
    HandlerDef(this.getClass.getClassLoader, "", "api.Logos", "getId", Seq(classOf[UUID]), "GET", """""", _prefix + """api/logos/$id<[^/]+>""")
  )
                      

  /**
   * Same two-segment pattern as deletePath and putPath; the GET verb picks this one.
   */
  def getPath(path: String, name: String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).getPath(path, name),
    HandlerDef(this.getClass.getClassLoader, "", "api.Logos", "getPath", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """api/logos/$path<[^/]+>/$name<[^/]+>""")
  )
                      

  /**
   * Replaces content at a path and name, matched by the same two-segment pattern under the PUT
   * verb.
   */
  def putPath(path: String, name: String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
    play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Logos]).putPath(path, name),
    HandlerDef(this.getClass.getClassLoader, "", "api.Logos", "putPath", Seq(classOf[String], classOf[String]), "PUT", """""", _prefix + """api/logos/$path<[^/]+>/$name<[^/]+>""")
  )
                      

}

}
