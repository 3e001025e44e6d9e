/* Backend stand-in: the requests of the account jobs: login, change password, emergency status, update check. */
package backend;

class AccountApi {
    static void register(Backend b) {
    }
}
