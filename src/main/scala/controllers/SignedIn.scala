package controllers

import models.User
import play.api.mvc._
import scala.concurrent.Future
import services.SignIn

class UserRequest[A](val user: User, request: Request[A]) extends WrappedRequest[A](request)

/** Runs the action for a signed-in user, else answers `denied`. */
class SignedIn(denied: => Result) extends ActionBuilder[UserRequest] {
  def invokeBlock[A](request: Request[A], block: UserRequest[A] => Future[Result]) =
    SignIn.user(request).map(u => block(new UserRequest(u, request))).getOrElse(Future.successful(denied))
}
