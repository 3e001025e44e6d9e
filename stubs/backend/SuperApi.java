/* Backend stand-in: the requests of the super-administrator's modules over all schools. */
package backend;

class SuperApi {
    static void register(Backend b) {
    }
}
