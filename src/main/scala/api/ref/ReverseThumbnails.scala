/*
 * Builds handler references for the thumbnail routes in the same way, pairing each api.Thumbnails
 * action with a HandlerDef of its verb, parameter classes and path under Routes.prefix.
 */
import play.core.Router.HandlerDef

import play.api.mvc._

package api.ref {

class ReverseThumbnails {


/**
 * removeThumbnail and get share the id segment and are told apart by verb: this one is DELETE,
 * while get is GET with a trailing blob segment.
 */
def removeThumbnail(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).removeThumbnail(id), 
   HandlerDef(this.getClass.getClassLoader, "", "api.Thumbnails", "removeThumbnail", Seq(classOf[models.UUID]), "DELETE", """""", Routes.prefix + """api/thumbnails/$id<[^/]+>""")
)
                      

def get(id:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).get(id), 
   HandlerDef(this.getClass.getClassLoader, "", "api.Thumbnails", "get", Seq(classOf[models.UUID]), "GET", """""", Routes.prefix + """api/thumbnails/$id<[^/]+>/blob""")
)
                      

def list(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).list(), 
   HandlerDef(this.getClass.getClassLoader, "", "api.Thumbnails", "list", Seq(), "GET", """""", Routes.prefix + """api/thumbnails""")
)
                      

/**
 * The triple-quoted text in the comment slot of this HandlerDef is banner text attached to the
 * route, not part of the path; the path is api/fileThumbnail and takes no parameters.
 */
def uploadThumbnail(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Thumbnails]).uploadThumbnail(), 
   HandlerDef(this.getClass.getClassLoader, "", "api.Thumbnails", "uploadThumbnail", Seq(), "POST", """ ----------------------------------------------------------------------
 THUMBNAILS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/fileThumbnail""")
)
                      

}

}
