/* Backend stand-in: the requests of a school's home-school modules, part 2: timetables, statistics, follows, leave, attendance, system notices. */
package backend;

class SchoolMoreApi {
    static void register(Backend b) {
    }
}
