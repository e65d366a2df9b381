package api

object Sensors extends ApiController {
  def add = TODO
  def list = TODO
  def search = TODO
  def get(id: String) = TODO
  def delete(id: String) = TODO
}
