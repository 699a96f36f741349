/**
 * Opens every package to reflection, exports the added routines and needs JDBC.
 */
open module derbyPF {
  requires java.sql;
  exports added;
}
