/*
 * Builds handler references for the JSON-LD context actions. Each one pairs a call on the
 * api.ContextLD controller with a HandlerDef that records the controller and method names,
 * parameter types, HTTP verb and route pattern. The controller instance comes from the running
 * application's global settings, or from DefaultGlobal when no application is started. Every route
 * pattern is joined onto Routes.prefix.
 */
import models.UUID
import play.core.Router.HandlerDef

package api.ref {

// Handler references to the api.ContextLD actions, resolved through the running application's global settings.
class ReverseContextLD {


/**
 * The $name<[^/]+> segment matches one or more characters other than a slash, so a name containing
 * / cannot fill it.
 */
def getContextByName(name:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).getContextByName(name), HandlerDef(this.getClass.getClassLoader, "", "api.ContextLD", "getContextByName", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/contexts/$name<[^/]+>/context.json""")
)
                      

/**
 * Shares the api/contexts/$id pattern with getContextById; only the verb, DELETE versus GET, tells
 * the two routes apart.
 */
def removeById(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).removeById(id), HandlerDef(this.getClass.getClassLoader, "", "api.ContextLD", "removeById", Seq(classOf[UUID]), "DELETE", """""", Routes.prefix + """api/contexts/$id<[^/]+>""")
)
                      

def getContextById(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).getContextById(id), HandlerDef(this.getClass.getClassLoader, "", "api.ContextLD", "getContextById", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/contexts/$id<[^/]+>""")
)
                      

/**
 * Lists no parameter types, since addContext takes no arguments; its description field holds the
 * section-header comment text.
 */
def addContext(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
  play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.ContextLD]).addContext(), HandlerDef(this.getClass.getClassLoader, "", "api.ContextLD", "addContext", Seq(), "POST", """----------------------------------------------------------------------
 JSON-LD METADATA
----------------------------------------------------------------------""", Routes.prefix + """api/contexts""")
)
                      
    
}

}
