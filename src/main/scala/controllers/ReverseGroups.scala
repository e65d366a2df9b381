/*
 * Builds Play Call values (verb plus URL) for the group pages. Each URL is Routes.prefix, then the
 * default prefix, then a fixed path. UUID path segments become text through the PathBindable in
 * implicit scope. Optional query parameters go through queryString, which gets None for any
 * parameter equal to its default and so leaves it out.
 */
import models.UUID
import play.api.mvc.{Call, PathBindable, QueryStringBindable}
import play.core.Router.queryString
import Binders._
import Routes.{defaultPrefix => _defaultPrefix}

package controllers {

// Reverse routes for the group pages; query parameters equal to their defaults are left out of the URL.
class ReverseGroups {


/**
 * For example, list(numPage = 2) yields groups/list?numPage=2, while list() with every default
 * yields plain groups/list. nextPage and prevPage use -1 as their unset value.
 */
def list(numPage:Int = 1, size:Int = 12, mode:String = "", owner:Option[String] = None, nextPage:Int = -1, prevPage:Int = -1): Call = {
   Call("GET", Routes.prefix + { _defaultPrefix } + "groups/list" + queryString(List(if(numPage == 1) None else Some(implicitly[QueryStringBindable[Int]].unbind("numPage", numPage)), if(size == 12) None else Some(implicitly[QueryStringBindable[Int]].unbind("size", size)), if(mode == "") None else Some(implicitly[QueryStringBindable[String]].unbind("mode", mode)), if(owner == None) None else Some(implicitly[QueryStringBindable[Option[String]]].unbind("owner", owner)), if(nextPage == -1) None else Some(implicitly[QueryStringBindable[Int]].unbind("nextPage", nextPage)), if(prevPage == -1) None else Some(implicitly[QueryStringBindable[Int]].unbind("prevPage", prevPage)))))
}
                        

def inviteToGroup(id:UUID): Call = {
   Call("POST", Routes.prefix + { _defaultPrefix } + "groups/" + implicitly[PathBindable[UUID]].unbind("id", id) + "/invite")
}
                        

/**
 * size defaults to 9 here, not 12 as in list, so getGroup(id, 12) adds ?size=12 but getGroup(id)
 * adds nothing.
 */
def getGroup(id:UUID, size:Int = 9): Call = {
   Call("GET", Routes.prefix + { _defaultPrefix } + "groups/getGroup/" + implicitly[PathBindable[UUID]].unbind("id", id) + queryString(List(if(size == 9) None else Some(implicitly[QueryStringBindable[Int]].unbind("size", size)))))
}
                        

def submitNewGroup(): Call = {
   Call("POST", Routes.prefix + { _defaultPrefix } + "groups/submitNewGroup")
}
                        

def listUser(): Call = {
   Call("GET", Routes.prefix + { _defaultPrefix } + "groups/listUser")
}
                        

def newGroup(): Call = {
   Call("GET", Routes.prefix + { _defaultPrefix } + "groups/new")
}
                        

/**
 * The id sits inside the path, before /users, not in the query string.
 */
def manageGroupUsers(id:UUID): Call = {
   Call("GET", Routes.prefix + { _defaultPrefix } + "groups/" + implicitly[PathBindable[UUID]].unbind("id", id) + "/users")
}
                        
    
}

}
