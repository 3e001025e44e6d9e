/* Backend stand-in: the requests of a school's home-school modules, part 1: activities, notices, honours, growth, homework, surveys, daily reports, class circle. */
package backend;

class SchoolApi {
    static void register(Backend b) {
    }
}
