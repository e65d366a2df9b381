// Stand-in for the sign-in service: the caller is the user whose e-mail is the HTTP Basic user name,
// created at first sign-in. No password is checked.
package services

import models.{User, UUID}
import play.api.mvc.RequestHeader

object SignIn {
  def user(request: RequestHeader): Option[User] = request.headers.get("Authorization").filter(_.startsWith("Basic ")).map { h =>
    new String(java.util.Base64.getDecoder.decode(h.drop(6).trim), "UTF-8").takeWhile(_ != ':')
  }.filter(_.nonEmpty).map { email =>
    Store.all(User).find(_.email == email).getOrElse(Store.save(User, User(UUID.generate(), email.takeWhile(_ != '@'), email)))
  }
}
