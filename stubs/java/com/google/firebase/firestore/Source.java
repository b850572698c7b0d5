// Stand-in for the Cloud Firestore SDK (not served here): where a read is answered from. The
// stand-in keeps no cache, so every read goes to the server (the data file).
package com.google.firebase.firestore;

public enum Source { SERVER }
