/*
 * Builds handler references for the group routes. Each method pairs a call to the matching action
 * on the api.Groups controller with a HandlerDef recording the controller name, method name,
 * parameter classes, HTTP verb and path pattern. The controller instance comes from the running
 * application's global settings, or from play.api.DefaultGlobal when no application is started.
 * Each path pattern joins Routes.prefix with a template whose $name<[^/]+> parts each match one
 * segment holding no slash.
 */
import play.core.Router.HandlerDef

import play.api.mvc._

package api.ref {

class ReverseGroups {


/**
 * The Seq of two UUID classes lists the parameter types in the same order as the Scala arguments,
 * groupId then spaceId, and both ids travel as path segments.
 */
def addGroupToSpace(groupId:models.UUID, spaceId:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Groups]).addGroupToSpace(groupId, spaceId), 
   HandlerDef(this.getClass.getClassLoader, "", "api.Groups", "addGroupToSpace", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", Routes.prefix + """api/groups/$groupId<[^/]+>/addToSpace/$spaceId<[^/]+>""")
)
                      

/**
 * The argument order differs from the path order: the method takes userId first, but the path puts
 * groupId before userId, so for group g and user u the path is api/groups/g/addUser/u.
 */
def addUser(userId:models.UUID, groupId:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Groups]).addUser(userId, groupId), 
   HandlerDef(this.getClass.getClassLoader, "", "api.Groups", "addUser", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", Routes.prefix + """api/groups/$groupId<[^/]+>/addUser/$userId<[^/]+>""")
)
                      

def listEveryGroup(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Groups]).listEveryGroup(), 
   HandlerDef(this.getClass.getClassLoader, "", "api.Groups", "listEveryGroup", Seq(), "GET", """""", Routes.prefix + """api/groups/list""")
)
                      

def createGroup(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Groups]).createGroup(), 
   HandlerDef(this.getClass.getClassLoader, "", "api.Groups", "createGroup", Seq(), "POST", """""", Routes.prefix + """api/groups/create""")
)
                      

/**
 * The same reversal holds here: userId comes first among the arguments but second in the path.
 */
def removeUser(userId:models.UUID, groupId:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Groups]).removeUser(userId, groupId), 
   HandlerDef(this.getClass.getClassLoader, "", "api.Groups", "removeUser", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", Routes.prefix + """api/groups/$groupId<[^/]+>/removeUser/$userId<[^/]+>""")
)
                      

def removeGroupFromSpace(groupId:models.UUID, spaceId:models.UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Groups]).removeGroupFromSpace(groupId, spaceId), 
   HandlerDef(this.getClass.getClassLoader, "", "api.Groups", "removeGroupFromSpace", Seq(classOf[models.UUID], classOf[models.UUID]), "POST", """""", Routes.prefix + """api/groups/$groupId<[^/]+>/removeFromSpace/$spaceId<[^/]+>""")
)
                      

}

}
