/*
 * Builds, for each api.Sections action, a HandlerRef that pairs a call on the controller instance
 * with a HandlerDef describing its route: controller class name, method name, parameter types,
 * HTTP verb, route comment and path. Every method looks up the controller afresh on each call and
 * reads Routes.prefix at that moment, so no state is kept between calls. The path is Routes.prefix
 * followed by a relative path that holds $name<[^/]+> placeholders; for example, a prefix of "/"
 * gives "/api/sections/$id<[^/]+>".
 */
import play.core.Router.HandlerDef
package api.ref {

import api.Sections

import models.UUID

import play.api.DefaultGlobal
import play.api.Play
import play.api.mvc.HandlerRef

/**
 * Builds handler references for the api.Sections actions. Without a running application it falls
 * back to DefaultGlobal to get the controller instance.
 */
class ReverseSections {

  /**
   * Each HandlerDef path segment $name<[^/]+> matches exactly one non-empty segment with no slash,
   * so an id containing "/" cannot be matched.
   */
  def attachThumbnail(id:UUID, thumbnail_id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Sections]).attachThumbnail(id, thumbnail_id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "attachThumbnail", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/sections/$id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
  )

  /**
   * Uses the same path as get; only the HTTP verb, DELETE versus GET, tells the two routes apart.
   */
  def delete(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Sections]).delete(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "delete", Seq(classOf[UUID]), "DELETE", """""", Routes.prefix + """api/sections/$id<[^/]+>""")
  )

  /**
   * Deprecated for delete
   */
  def removeTags(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Sections]).removeTags(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "removeTags", Seq(classOf[UUID]), "POST", """ Deprecated for delete""", Routes.prefix + """api/sections/$id<[^/]+>/tags/remove""")
  )

  /**
   * Posts to .../tags/remove_all, a sibling of removeTags' .../tags/remove. Only the last path
   * segment keeps the two routes apart.
   */
  def removeAllTags(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Sections]).removeAllTags(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "removeAllTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/sections/$id<[^/]+>/tags/remove_all""")
  )

  /**
   * Shares its path with delete and is marked GET. If Routes.prefix is "/", an id of abc matches
   * /api/sections/abc.
   */
  def get(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Sections]).get(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "get", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/sections/$id<[^/]+>""")
  )

  /**
   * Has the same path as getTags; POST here and GET there are the only difference between the two
   * routes.
   */
  def addTags(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Sections]).addTags(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "addTags", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/sections/$id<[^/]+>/tags""")
  )

  /**
   * The triple-quoted text is passed as the route's comment string, not as part of the path.
   */
  def add(): play.api.mvc.HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Sections]).add(), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "add", Seq(), "POST", """ ----------------------------------------------------------------------
 SECTIONS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/sections""")
  )

  /**
   * The parameter type list, Seq(classOf[UUID]), has to follow the order and types of the
   * controller method's parameters, which is why it matches the single id argument.
   */
  def getTags(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Sections]).getTags(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "getTags", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/sections/$id<[^/]+>/tags""")
  )

  /**
   * Posts to .../description with an empty route comment string, so this route carries no comment
   * text.
   */
  def description(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Sections]).description(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "description", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/sections/$id<[^/]+>/description""")
  )

  /**
   * The method name string "comment" has to match the controller method, while the path segment is
   * the plural "comments".
   */
  def comment(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
    Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Sections]).comment(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "comment", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/sections/$id<[^/]+>/comments""")
  )

}

}
