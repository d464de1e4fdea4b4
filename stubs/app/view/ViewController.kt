// Stand-in for the in-app messaging SDK's view controller (not served) that its Koin module
// resolves.
package app.view

interface ViewController
