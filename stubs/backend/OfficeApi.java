/* Backend stand-in: the requests of a school's office tab: banner, office modules, monthly charts, office notices, emergencies, leave. */
package backend;

class OfficeApi {
    static void register(Backend b) {
    }
}
